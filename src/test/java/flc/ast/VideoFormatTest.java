/*
 * Drives the app's video conversion and conversion-record screens under Robolectric, tapping views
 * and checking toasts, dialog state and the files left in the videoRecord folder. The source clips
 * are real mp4 files that the ffmpeg command line builds, so ffmpeg and ffprobe must be on the
 * PATH; run() fails the test with the tool's output if either exits with a non-zero code. Each
 * clip is placed under Movies, registered with the media provider and given a bitrate in
 * ShadowMediaMetadataRetriever, so the picker and the conversion both find it. Record files are
 * written straight into videoRecord with the content "old", so listing, opening, deleting and name
 * clashes can be checked without converting anything. Private option rules of VideoFormatActivity
 * are called by reflection, using their method names.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cszy.sjklj.kjdhhb.R;

import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.PicVideoActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.dialog.FormatIngDialog;

/** Video format conversion (format page -> pick a video -> VideoFormatActivity) and the conversion records. */
public class VideoFormatTest extends AppFlowTestBase {

    /**
     * Built on the first video() call and then reused by every later test in the same JVM, so
     * ffmpeg runs only once.
     */
    private static byte[] clip;
    /**
     * ffprobe's container bit_rate for clip, stored as text; each copy is registered with this
     * value.
     */
    private static String bitrate;

    /** Pick the older of two videos, rename it, choose 720P, 250kbps and mkv, convert. */
    @Test
    public void convertPickedVideo() throws Exception {
        // The when values make a.mp4 the older clip. The picker shows a.mp4 at row 1, which means
        // the grid lists newest first.
        video("a.mp4", "2024/03/05 09:00");
        video("b.mp4", "2024/03/06 09:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tvFormat);
        PicVideoActivity picker = open(main, R.id.ivStart, PicVideoActivity.class);
        RecyclerView grid = picker.findViewById(R.id.rvList);
        // Waits until both clips are listed and the latest dialog has closed before any row is
        // tapped.
        waitFor(() -> grid.isShown() && grid.getAdapter().getItemCount() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        tap(row(grid, 1));
        VideoFormatActivity format = open(picker, R.id.tvSend, VideoFormatActivity.class);
        // The name field shows the picked file's name without its extension.
        assertEquals("a", text(format, R.id.tvName));
        rename(format, "clip");
        choose(format, R.id.tvResolute, "720P");
        choose(format, R.id.tvCodeRate, "250kbps");
        choose(format, R.id.tvFormat, "mkv");
        tap(format, R.id.tvStart);
        // Keeps a reference to the progress sheet now, so its final text can still be read after
        // the activity finishes.
        FormatIngDialog sheet = (FormatIngDialog) ShadowDialog.getLatestDialog();
        waitFor(format::isFinishing);
        assertEquals(format.getString(R.string.conv_suc), toast());
        assertEquals("100%", sheet.tvProgress.getText().toString());
        assertFalse(sheet.isShowing());
        assertTrue(picker.isFinishing());
        // 720P scales the player view's size by 0.6 (not 1280x720).
        View player = format.findViewById(R.id.videoPlayer);
        // The expected size is the player view's size times 0.6, cut to an int, then rounded down
        // to an even number. For example, a width of 1005 gives 603, which becomes 602. The frame
        // count is 25: one second of the 25 fps source.
        assertEquals((int) (player.getWidth() * 0.6f) / 2 * 2 + "," + (int) (player.getHeight() * 0.6f) / 2 * 2 + ",25",
                probe(new File(recordDir(), "clip.mkv")));
        assertArrayEquals(new String[]{"clip.mkv"}, recordDir().list());
        ChangeRecordActivity records = open(main, R.id.ivRecord, ChangeRecordActivity.class);
        assertEquals("clip.mkv", text(row(records.findViewById(R.id.rvList), 0), R.id.tvName));
    }

    /** The records screen lists videoRecord newest first, opens a file and deletes the selected one. */
    @Test
    public void conversionRecords() throws Exception {
        // The when values put b newest, then c, then a. assertNames expects exactly that order,
        // not the order the files were created in.
        File b = record("b.mp4", "2024/03/07 10:00");
        File a = record("a.mov", "2024/03/05 10:00");
        File c = record("c.mkv", "2024/03/06 10:00");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.tvFormat);
        ChangeRecordActivity records = open(main, R.id.ivRecord, ChangeRecordActivity.class);
        assertNames(records, "b.mp4", "c.mkv", "a.mov");
        RecyclerView list = records.findViewById(R.id.rvList);
        // Outside edit mode, tapping row 1 (c.mkv) opens that file.
        tap(row(list, 1));
        assertOpens(c);
        // Enters edit mode, selects the newest row, deletes it and confirms with the positive
        // button.
        tap(records, R.id.ivEdit);
        tap(row(list, 0));
        tap(records, R.id.tvDelete);
        confirm(true);
        assertNames(records, "c.mkv", "a.mov");
        assertFalse(b.exists());
        assertTrue(a.exists() && c.exists());
        // After a delete the screen leaves edit mode: the edit icon shows again and the bottom bar
        // hides.
        assertTrue(records.findViewById(R.id.ivEdit).isShown());
        assertFalse(records.findViewById(R.id.llBottom).isShown());
    }

    /** Each resolution, bitrate and format option maps to its scale, share of the source bitrate and suffix. */
    @Test
    public void optionMapping() throws Exception {
        File a = video("a.mp4", "2024/03/05 09:00");
        // Replaces the clip's bitrate with 1,000,000, so each bitrate rule is an exact share of
        // it. For example, 250kbps gives 400000, which is 0.4 of the source.
        ShadowMediaMetadataRetriever.addMetadata(a.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, "1000000");
        VideoFormatActivity format = direct(a);
        // Before any choice the rules return the recommended values: scale 0.8, 600000 and ".mp4".
        assertRule(format, "getResolutionScale", 0.8f);
        assertRule(format, "getBitrate", 600000);
        assertRule(format, "getFormat", ".mp4");
        // Labels and expected values alternate. The recommended label comes last in each list, so
        // each rule is left at its default.
        options(format, R.id.tvResolute, "getResolutionScale", "2k", 1f, "720P", 0.6f, "540P", 0.5f, "480P", 0.4f,
                format.getString(R.string.p_recommend), 0.8f);
        options(format, R.id.tvCodeRate, "getBitrate", "250kbps", 400000, "5000kbps", 800000, "8000kbps", 1000000,
                format.getString(R.string.kbps_recommend), 600000);
        options(format, R.id.tvFormat, "getFormat", format.getString(R.string.avi_recommend), ".avi", "mkv", ".mkv",
                "3gp", ".3gp", "mov", ".mov", "mp4", ".mp4");
    }

    /** Rename shows the suffix, refuses blank input, trims; a taken name is not overwritten. */
    @Test
    public void renameAndEmptyName() throws Exception {
        VideoFormatActivity format = direct(video("a.mp4", "2024/03/05 09:00"));
        choose(format, R.id.tvFormat, "mkv");
        tap(format, R.id.tvName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The rename dialog's suffix follows the format chosen just before.
        assertEquals(".mkv", text(dialog.findViewById(android.R.id.content), R.id.tvSuffix));
        ((EditText) dialog.findViewById(R.id.etName)).setText("  ");
        tap(dialog.findViewById(R.id.ivConfirm));
        assertEquals(format.getString(R.string.please_input_file_name), toast());
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.ivCancel));
        // Cancelling after the refused input leaves the name as it was.
        assertEquals("a", text(format, R.id.tvName));
        // taken.mkv already holds "old"; the padded name " taken " is trimmed to match it.
        File taken = record("taken.mkv", "2024/03/05 10:00");
        rename(format, " taken ");
        assertEquals("taken", text(format, R.id.tvName));
        tap(format, R.id.tvStart);
        waitFor(format::isFinishing);
        // The clashing record keeps its content, so the conversion does not overwrite it.
        assertEquals("old", new String(Files.readAllBytes(taken.toPath()), StandardCharsets.UTF_8));
        File[] files = recordDir().listFiles((dir, name) -> !name.equals("taken.mkv"));
        assertEquals(1, files.length);
        // The conversion goes to a separate file whose name is all digits with the chosen suffix.
        assertTrue(files[0].getName().matches("\\d+\\.mkv"));
    }

    /** A file ffmpeg cannot read: failure toast, the progress sheet closes, nothing saved, the screen still works. */
    @Test
    public void failedConversionKeepsScreenUsable() throws Exception {
        // 1024 zero bytes, not registered with the media provider and given no bitrate, so the
        // conversion fails.
        VideoFormatActivity format = direct(file("Movies", "bad.mp4", "2024/03/05 09:00", new byte[1024]));
        tap(format, R.id.tvStart);
        FormatIngDialog sheet = (FormatIngDialog) ShadowDialog.getLatestDialog();
        // Waits for the sheet to close rather than for the activity to finish, because a failure
        // keeps the activity open.
        waitFor(() -> !sheet.isShowing());
        assertEquals(format.getString(R.string.conv_def), toast());
        assertTrue(format.findViewById(R.id.tvStart).isEnabled());
        assertFalse(format.isFinishing());
        // Passes whether the folder was never created or was left empty.
        assertFalse(recordDir().exists() && recordDir().list().length > 0);
        // Choosing options and renaming must still work after the failure.
        choose(format, R.id.tvResolute, "480P");
        rename(format, "again");
        assertEquals("again", text(format, R.id.tvName));
    }

    /** Edit mode: delete needs a selection, taps and select all keep the select-all state, cancel keeps, confirm deletes. */
    @Test
    public void selectAllAndDelete() throws Exception {
        File a = record("a.mp4", "2024/03/05 10:00");
        File b = record("b.mp4", "2024/03/06 10:00");
        ChangeRecordActivity records = Robolectric.buildActivity(ChangeRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rvList);
        View selectAll = records.findViewById(R.id.tvSelectAll);
        tap(records, R.id.ivEdit);
        // With no row selected, delete only shows a toast.
        tap(records, R.id.tvDelete);
        assertEquals(records.getString(R.string.please_first_choose_hint), toast());
        // Select-all lights up only once every row is selected: with one of two rows it stays off,
        // and with both it turns on.
        tap(row(list, 0));
        assertFalse(selectAll.isSelected());
        tap(row(list, 1));
        assertTrue(selectAll.isSelected());
        // Tapping select-all while it is on clears every row's selector as well.
        tap(selectAll);
        assertFalse(selectAll.isSelected() || row(list, 0).findViewById(R.id.ivSelector).isSelected());
        tap(selectAll);
        assertTrue(row(list, 1).findViewById(R.id.ivSelector).isSelected());
        tap(records, R.id.tvDelete);
        // The negative button leaves both files in place.
        confirm(false);
        assertTrue(a.exists() && b.exists());
        tap(records, R.id.tvDelete);
        confirm(true);
        assertFalse(a.exists() || b.exists());
        // An empty list shows tvNotData, and entering edit mode is then refused with a toast.
        assertTrue(records.findViewById(R.id.tvNotData).isShown());
        tap(records, R.id.ivEdit);
        assertEquals(records.getString(R.string.no_data_modify_hint), toast());
    }

    private static File recordDir() {
        return new File(PathUtils.getFilesPathExternalFirst(), "videoRecord");
    }

    /** A 1 s 320x240 25 fps clip in Movies, registered with the media provider; its bitrate as the device reads it. */
    private File video(String name, String when) throws Exception {
        if (clip == null) {
            File tmp = File.createTempFile("clip", ".mp4");
            // The lavfi testsrc source makes a 320x240, 25 fps clip, and -t 1 stops it after one
            // second. -y overwrites the empty temp file, and -nostdin keeps ffmpeg from reading
            // the console.
            run("ffmpeg", "-y", "-nostdin", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:rate=25", "-t", "1", tmp.getPath());
            clip = Files.readAllBytes(tmp.toPath());
            // csv=p=0 prints the bare number with no section or key, for example "123456".
            bitrate = run("ffprobe", "-v", "error", "-show_entries", "format=bit_rate", "-of", "csv=p=0", tmp.getPath());
        }
        File file = file("Movies", name, when, clip);
        // The media provider entry lets the picker list the file. The shadow metadata makes
        // MediaMetadataRetriever report the bitrate for this path.
        media.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file, "video/mp4");
        ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_BITRATE, bitrate);
        return file;
    }

    /** A file already in videoRecord. */
    private static File record(String name, String when) throws Exception {
        // The file is first made in a folder named x with the content "old", then moved into
        // videoRecord.
        File file = file("x", name, when, "old".getBytes(StandardCharsets.UTF_8));
        File moved = new File(recordDir(), name);
        // videoRecord may not exist yet, so it is created before the move.
        moved.getParentFile().mkdirs();
        // renameTo reports failure by returning false, so the result is asserted.
        assertTrue(file.renameTo(moved));
        return moved;
    }

    /** "width,height,decoded frames" of the first video stream. */
    private static String probe(File file) throws Exception {
        // -count_frames decodes the whole stream, so nb_read_frames is the true frame count, for
        // example "192,144,25".
        return run("ffprobe", "-v", "error", "-count_frames", "-select_streams", "v:0",
                "-show_entries", "stream=width,height,nb_read_frames", "-of", "csv=p=0", file.getPath());
    }

    private static String run(String... cmd) throws Exception {
        // stderr is merged into stdout, so error text reaches the assertion message.
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, so a full pipe cannot block the process.
        String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
        assertEquals(out, 0, process.waitFor());
        return out;
    }

    private VideoFormatActivity direct(File file) {
        Intent intent = new Intent(app, VideoFormatActivity.class).putExtra("path", file.getPath());
        // Opens the conversion screen for a file through the "path" extra, skipping the main
        // screen and the picker.
        return Robolectric.buildActivity(VideoFormatActivity.class, intent).setup().get();
    }

    /** Taps the option view and picks label in the FormatDialog it shows. */
    private static void choose(Activity activity, int id, String label) {
        tap(activity, id);
        RecyclerView options = ShadowDialog.getLatestDialog().findViewById(R.id.rvList);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            // Options are matched by the text of each row's tvFormat view.
            if (text(row(options, i), R.id.tvFormat).equals(label)) {
                tap(row(options, i));
                // Checks that the option view now shows the chosen label.
                assertEquals(label, text(activity, id));
                return;
            }
        }
        // Thrown when no row's text matches the label.
        throw new AssertionError("no option " + label);
    }

    private static void rename(Activity activity, String name) {
        tap(activity, R.id.tvName);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etName)).setText(name);
        tap(dialog.findViewById(R.id.ivConfirm));
        // Asserts that the dialog closed, so this helper suits only names the screen accepts;
        // blank input is tested directly instead.
        assertFalse(dialog.isShowing());
    }

    /**
     * pairs holds a label then its expected value, repeated; an odd count runs past the end of the
     * array.
     */
    private static void options(Activity activity, int id, String rule, Object... pairs) throws Exception {
        for (int i = 0; i < pairs.length; i += 2) {
            choose(activity, id, (String) pairs[i]);
            assertRule(activity, rule, pairs[i + 1]);
        }
    }

    private static void assertRule(Activity activity, String rule, Object expected) throws Exception {
        // Finds only a no-argument method declared on VideoFormatActivity itself; setAccessible
        // lets a private one be called.
        Method method = VideoFormatActivity.class.getDeclaredMethod(rule);
        method.setAccessible(true);
        // The result is boxed, so expected must have the same boxed type: 0.8f equals a Float
        // result, but 0.8 (a Double) would not.
        assertEquals(expected, method.invoke(activity));
    }

    private static void assertNames(Activity records, String... names) {
        RecyclerView list = records.findViewById(R.id.rvList);
        // Idles before the count is read.
        idle(100);
        assertEquals(names.length, list.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) assertEquals(names[i], text(row(list, i), R.id.tvName));
    }

    private static void confirm(boolean ok) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clicks the positive button to confirm or the negative one to cancel, then idles before
        // the caller's checks.
        dialog.getButton(ok ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(600);
    }

    private static String text(Activity activity, int id) {
        // Looks up the view under the activity's content view.
        return text(activity.findViewById(android.R.id.content), id);
    }
}
