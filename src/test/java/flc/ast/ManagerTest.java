/*
 * Checks the manager page's storage numbers and each media manager it opens, using files written
 * to shared storage and registered with media under a collection and MIME type. The picture and
 * video managers group items into days, newest first, with a nested list per day; the audio and
 * document managers show flat lists. Each test waits for the background load, taps in edit mode,
 * and deletes through media.answerDeleteRequest, which answers the manager's delete confirmation.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.Arrays;

import cszy.sjklj.kjdhhb.R;

import flc.ast.activity.AudioManagerActivity;
import flc.ast.activity.DocManagerActivity;
import flc.ast.activity.PicVideoManagerActivity;

/** The manager page's storage summary and its picture, video, audio and document managers. */
public class ManagerTest extends AppFlowTestBase {

    private static final Uri IMAGES = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    private static final Uri VIDEOS = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

    @Test
    public void storageSummaryShows() {
        // 1 GB in all, 256 MB available.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 262144, 65536, 65536);
        // With 4096-byte blocks, 262144 blocks make 1GB and 65536 make 256MB. tvUse shows the
        // available 256MB, and tvDesc shows the total and 1024 - 256 = 768MB used.
        MainActivity main = startOnManagerPage();
        View page = main.findViewById(R.id.flContainer);
        assertEquals("256MB", text(page, R.id.tvUse));
        assertEquals(main.getString(R.string.all_storage_text_1) + "1GB" + main.getString(R.string.all_storage_text_2)
                + "768MB" + main.getString(R.string.all_storage_text_3), text(page, R.id.tvDesc));
    }

    @Test
    public void pictureManager() throws Exception {
        File a = media(IMAGES, "Pictures", "a.png", "2024/03/05 09:00", png());
        File b = media(IMAGES, "Pictures", "b.png", "2024/03/05 23:59", png());
        File c = media(IMAGES, "Pictures", "c.png", "2024/03/07 12:00", png());
        // The video is in a different collection, so the picture manager leaves it out and it
        // survives the delete.
        File video = media(VIDEOS, "Movies", "v.mp4", "2024/03/06 12:00", new byte[64]);
        PicVideoManagerActivity manager = openPicVideo(R.id.flPic, 2);
        // a and b share 2024/03/05, so that day counts 2; 2024/03/07 is newer and comes first.
        assertDays(manager, "2024/03/07  (1)", "2024/03/05  (2)");
        // Within a day, newer files come first: b at 23:59 is item 0 of the 03/05 group, ahead of
        // a at 09:00.
        tap(item(manager, 1, 0));
        assertOpens(b);
        deleteAll(manager, a, b, c);
        assertTrue(video.exists());
    }

    @Test
    public void videoManager() throws Exception {
        File a = media(VIDEOS, "Movies", "a.mp4", "2024/03/05 09:00", new byte[64]);
        File b = media(VIDEOS, "Movies", "b.mp4", "2024/03/06 10:00", new byte[64]);
        File picture = media(IMAGES, "Pictures", "p.png", "2024/03/06 12:00", png());
        PicVideoManagerActivity manager = openPicVideo(R.id.flVideo, 2);
        // Each video is on its own day; the picture on 03/06 does not add to that day's count.
        assertDays(manager, "2024/03/06  (1)", "2024/03/05  (1)");
        // Group 1 is 03/05, whose only item is a.
        tap(item(manager, 1, 0));
        assertOpens(a);
        deleteAll(manager, a, b);
        assertTrue(picture.exists());
    }

    @Test
    public void audioManager() throws Exception {
        File a = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "a.mp3", "2024/03/05 09:00", new byte[64]);
        File b = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "b.mp3", "2024/03/06 09:00", new byte[64]);
        AudioManagerActivity manager = open(startOnManagerPage(), R.id.flAudio, AudioManagerActivity.class);
        RecyclerView list = loaded(manager, 2);
        // The audio list puts a, from 03/05, above b, from 03/06.
        assertEquals("a.mp3", text(row(list, 0), R.id.tvName));
        assertEquals("b.mp3", text(row(list, 1), R.id.tvName));
        tap(row(list, 1));
        assertOpens(b);
        deleteAll(manager, a, b);
    }

    @Test
    public void documentManager() throws Exception {
        Uri files = MediaStore.Files.getContentUri("external");
        File a = media(files, "Documents", "a.pdf", "2024/03/05 09:00", new byte[64]);
        File b = file("Documents", "b.docx", "2024/03/06 09:00", new byte[64]);
        media.add(files, b, "application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        File c = file("Documents", "c.txt", "2024/03/07 09:00", new byte[64]);
        media.add(files, c, "text/plain");
        File picture = file("Pictures", "p.png", "2024/03/06 12:00", png());
        // Registered as image/png in the files collection, the picture is not counted as a
        // document, so three rows load, not four.
        media.add(files, picture, "image/png");
        DocManagerActivity manager = open(startOnManagerPage(), R.id.flDoc, DocManagerActivity.class);
        RecyclerView list = loaded(manager, 3);
        assertEquals("b.docx", text(row(list, 1), R.id.tvName));
        assertEquals("c.txt", text(row(list, 2), R.id.tvName));
        tap(row(list, 1));
        assertOpens(b);
        // Select all, then take c.txt back out: only a.pdf and b.docx are deleted.
        tap(manager, R.id.ivEdit);
        tap(manager, R.id.tvSelectAll);
        tap(row(list, 2));
        tap(manager, R.id.tvDelete);
        // Confirms the delete; afterwards only c.txt is left in the list.
        media.answerDeleteRequest(manager, true);
        loaded(manager, 1);
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists() && picture.exists());
    }

    /** Files of one day share a group whatever the hour; groups run newest day first. */
    @Test
    public void daysGroupNewestFirst() throws Exception {
        // Times of 23:59 and 00:00 on either side of midnight land in different groups, so five
        // files make three days.
        media(IMAGES, "Pictures", "a.png", "2023/12/31 23:59", png());
        media(IMAGES, "Pictures", "b.png", "2024/01/02 00:00", png());
        media(IMAGES, "Pictures", "c.png", "2024/01/01 00:01", png());
        media(IMAGES, "Pictures", "d.png", "2024/01/02 23:59", png());
        media(IMAGES, "Pictures", "e.png", "2024/01/01 23:59", png());
        assertDays(openPicVideo(R.id.flPic, 3), "2024/01/02  (2)", "2024/01/01  (2)", "2023/12/31  (1)");
    }

    /** Day taps, single taps, select all and clear keep the selection and the select-all button in step. */
    @Test
    public void selectionKeepsSelectAllState() throws Exception {
        // x2 (11:00) comes before x1 (10:00) in day 0, and y forms day 1.
        Uri x1 = media.add(IMAGES, file("Pictures", "x1.png", "2024/01/02 10:00", png()), "image/png");
        Uri x2 = media.add(IMAGES, file("Pictures", "x2.png", "2024/01/02 11:00", png()), "image/png");
        Uri y = media.add(IMAGES, file("Pictures", "y.png", "2024/01/01 10:00", png()), "image/png");
        PicVideoManagerActivity manager = openPicVideo(R.id.flPic, 2);
        View selectAll = manager.findViewById(R.id.tvSelectAll);
        tap(manager, R.id.ivEdit);
        // Tapping a day's row selects all of that day, in display order x2, x1; select all stays
        // off because y is not chosen.
        tap(row(manager.findViewById(R.id.rvList), 0));
        assertSelection(manager, false, x2, x1);
        // Choosing y completes the set, which turns select all on.
        tap(item(manager, 1, 0));
        assertSelection(manager, true, x2, x1, y);
        // item(0, 1) is x1; removing it turns select all off and keeps the rest in order.
        tap(item(manager, 0, 1));
        assertSelection(manager, false, x2, y);
        // Select all refills the selection in display order, and a second tap clears everything.
        tap(selectAll);
        assertSelection(manager, true, x2, x1, y);
        tap(selectAll);
        assertSelection(manager, false);
        tap(item(manager, 0, 0));
        assertSelection(manager, false, x2);
    }

    /** A refused confirmation keeps the selection and shows the cancel hint; a later confirmation deletes just it. */
    @Test
    public void refusedDeleteKeepsSelection() throws Exception {
        File p = media(IMAGES, "Pictures", "p.png", "2024/01/02 10:00", png());
        File q = media(IMAGES, "Pictures", "q.png", "2024/01/01 10:00", png());
        PicVideoManagerActivity manager = openPicVideo(R.id.flPic, 2);
        tap(manager, R.id.ivEdit);
        tap(item(manager, 0, 0));
        tap(manager, R.id.tvDelete);
        media.answerDeleteRequest(manager, false);
        assertEquals(manager.getString(R.string.cancel_delete_tips), toast());
        assertEquals(1, manager.mSelList.size());
        assertTrue(p.exists());
        // The same selection is sent again; this time it is confirmed, leaving only q's day.
        tap(manager, R.id.tvDelete);
        media.answerDeleteRequest(manager, true);
        assertDays(manager, "2024/01/01  (1)");
        assertFalse(p.exists());
        assertTrue(q.exists());
    }

    private File media(Uri collection, String dir, String name, String when, byte[] content) throws Exception {
        File file = file(dir, name, when, content);
        // The MIME type comes from the extension; anything other than .png, .mp4 or .mp3 is
        // registered as application/pdf.
        media.add(collection, file, name.endsWith(".png") ? "image/png" : name.endsWith(".mp4") ? "video/mp4"
                : name.endsWith(".mp3") ? "audio/mpeg" : "application/pdf");
        return file;
    }

    private PicVideoManagerActivity openPicVideo(int entryId, int days) throws InterruptedException {
        PicVideoManagerActivity manager = open(startOnManagerPage(), entryId, PicVideoManagerActivity.class);
        // days is the number of day groups expected, which is the row count of the outer list.
        loaded(manager, days);
        return manager;
    }

    private static RecyclerView loaded(Activity manager, int rows) throws InterruptedException {
        RecyclerView list = manager.findViewById(R.id.rvList);
        // Loaded: the rows are shown and no loading dialog covers them.
        waitFor(() -> list.isShown() && list.getAdapter().getItemCount() == rows
                && (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing()));
        return list;
    }

    /** The day titles shown, top to bottom. */
    private static void assertDays(Activity manager, String... titles) throws InterruptedException {
        RecyclerView days = loaded(manager, titles.length);
        // Each day row's title is in textView, e.g. "2024/03/07  (1)": the date, two spaces, then
        // the count in brackets.
        for (int i = 0; i < titles.length; i++) assertEquals(titles[i], text(row(days, i), R.id.textView));
    }

    /** The item-th picture or video of the day-th group. */
    private static View item(Activity manager, int day, int item) {
        // The outer list's row is the day group; the item is found in that row's own recycleView.
        return row(row(manager.findViewById(R.id.rvList), day).findViewById(R.id.recycleView), item);
    }

    private static void assertSelection(PicVideoManagerActivity manager, boolean all, Uri... uris) {
        String[] expected = new String[uris.length];
        for (int i = 0; i < uris.length; i++) expected[i] = uris[i].toString();
        // mSelList holds URI strings and order matters: it must equal the URIs given, in that
        // order.
        assertEquals(Arrays.asList(expected), manager.mSelList);
        assertEquals(all, manager.findViewById(R.id.tvSelectAll).isSelected());
    }

    /** In edit mode: delete with nothing selected shows the hint; select all, delete and confirm remove the files. */
    private void deleteAll(Activity manager, File... files) throws InterruptedException {
        tap(manager, R.id.ivEdit);
        // A delete before anything is chosen must only show the choose-first hint.
        tap(manager, R.id.tvDelete);
        assertEquals(manager.getString(R.string.please_first_choose_hint), toast());
        tap(manager, R.id.tvSelectAll);
        tap(manager, R.id.tvDelete);
        media.answerDeleteRequest(manager, true);
        // tvNotData showing means the list has reloaded empty.
        waitFor(() -> manager.findViewById(R.id.tvNotData).isShown());
        for (File file : files) assertFalse(file.getName(), file.exists());
    }
}
