package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.king.zxing.util.CodeUtils;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cszy.sjklj.kjdhhb.R;

import flc.ast.Manager.SendRecordManager;
import flc.ast.activity.AppActivity;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.ContactActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.activity.PicVideoActivity;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;

/** Sending: from the transfer page pick apps, pictures, videos, audio or contacts and send them. */
public class TransferSendTest extends AppFlowTestBase {

    /**
     * Registered anew before each test; tests fill its rows before opening the contacts picker.
     */
    private ContactsStandIn contacts;
    /** What the last send handed to the transfer queue. */
    private List<?> queued;

    @Before
    public void setUpContacts() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsContract.AUTHORITY;
        contacts = Robolectric.buildContentProvider(ContactsStandIn.class).create(info).get();
    }

    @Test
    public void sendApps() throws Exception {
        // Sizes of 1500 and 700 bytes add up to 2200 bytes; 2200/1024 is about 2.15, expected on
        // screen as 2.1KB and in the description as 2KB.
        install("com.example.alpha", 1500);
        install("com.example.beta", 700);
        AppActivity picker = picker(R.id.tvApp, AppActivity.class);
        // Must run before any row is tapped, because it needs an empty selection.
        sendNothing(picker, R.string.please_first_choose_hint);
        tapRow(picker, R.id.tvPackage, "com.example.beta");
        tapRow(picker, R.id.tvPackage, "com.example.alpha");
        // The record lists packages in tap order, beta then alpha, and its paths are package names
        // rather than APK paths.
        SendBean record = send(picker, 4, "2个文件，共2KB", "2.1KB", "1分钟");
        assertEquals(Arrays.asList("com.example.beta", "com.example.alpha"), paths(record));
    }

    @Test
    public void sendPictures() throws Exception {
        // Size 0 writes a PNG, so the expected size below is read from the files instead of being
        // written out.
        File a = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/a.png", "2024/03/05 09:00", 0);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/b.png", "2024/03/06 09:00", 0);
        File c = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/c.png", "2024/03/07 09:00", 0);
        PicVideoActivity picker = picker(R.id.tvPicture, PicVideoActivity.class);
        sendNothing(picker, R.string.no_choose_tips);
        RecyclerView list = picker.findViewById(R.id.rvList);
        // Rows are expected newest first, so row 0 is c (03/07) and row 2 is a (03/05); the record
        // lists c, then a.
        tap(row(list, 0));
        tap(row(list, 2));
        long total = a.length() + c.length();
        SendBean record = send(picker, 1, "2个文件，共" + total + "B", total + ".0B", "1分钟");
        assertEquals(Arrays.asList(c.getPath(), a.getPath()), paths(record));
    }

    /** 48 MiB and 1000 bytes: the screen shows 48.0MB and two minutes (22.5 MiB a minute). */
    @Test
    public void sendVideos() throws Exception {
        // 48 << 20 is 50,331,648 bytes; adding b's 1000 bytes still gives 48.0MB to one decimal.
        File a = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/a.mp4", "2024/03/05 09:00", 48 << 20);
        File b = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/b.mp4", "2024/03/06 09:00", 1000);
        PicVideoActivity picker = picker(R.id.tvVideo, PicVideoActivity.class);
        sendNothing(picker, R.string.no_choose_tips);
        // Select all picks both files; the record lists the newer one, b, first.
        tap(picker, R.id.tvSelectAll);
        SendBean record = send(picker, 2, "2个文件，共48MB", "48.0MB", "2分钟");
        assertEquals(Arrays.asList(b.getPath(), a.getPath()), paths(record));
    }

    @Test
    public void sendAudio() throws Exception {
        // The chosen files, a and c, hold 3000 + 2000 = 5000 bytes; 5000/1024 is about 4.88,
        // expected as 4.9KB on screen and 5KB in the description. b's 5000 bytes stay unchosen.
        File a = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/a.mp3", "2024/03/05 09:00", 3000);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/b.mp3", "2024/03/05 10:00", 5000);
        File c = media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/c.mp3", "2024/03/05 11:00", 2000);
        AudioActivity picker = picker(R.id.tvAudio, AudioActivity.class);
        sendNothing(picker, R.string.please_first_choose_hint);
        // Rows are found by name, so list order does not matter; the record keeps tap order, c
        // then a.
        tapRow(picker, R.id.tvName, "c.mp3");
        tapRow(picker, R.id.tvName, "a.mp3");
        SendBean record = send(picker, 3, "2个文件，共5KB", "4.9KB", "1分钟");
        assertEquals(Arrays.asList(c.getPath(), a.getPath()), paths(record));
    }

    /** Contacts carry no bytes: nothing to count in size or time. */
    @Test
    public void sendContacts() throws Exception {
        // Each row is {display name, number}.
        contacts.rows.addAll(Arrays.asList(new String[]{"Ann", "111"}, new String[]{"Bob", "222"}, new String[]{"Cy", "333"}));
        ContactActivity picker = picker(R.id.tvContact, ContactActivity.class);
        sendNothing(picker, R.string.please_first_choose_hint);
        tapRow(picker, R.id.tvMailListName, "Cy");
        tapRow(picker, R.id.tvMailListName, "Ann");
        // With zero bytes, size shows 0.0B and time 0 minutes, whereas every nonzero total in
        // these tests expects at least 1 minute.
        SendBean record = send(picker, 5, "2个文件，共0B", "0.0B", "0分钟");
        List<String> got = new ArrayList<>();
        for (ChildBean child : record.getBeans()) got.add(child.getName() + ":" + child.getTell());
        // Children carry name and phone in tap order, Cy then Ann.
        assertEquals(Arrays.asList("Cy:333", "Ann:111"), got);
        // One batch holding each chosen contact once.
        assertEquals(1, queued.size());
        assertEquals(2, ((TfContactInfo) queued.get(0)).getContactInfoList().size());
    }

    /** In every picker, select all, clear and single taps keep the count and the select-all button in step. */
    @Test
    public void selectAllStaysInStepWithTaps() throws Exception {
        // Two entries of each kind are staged, because picker() waits for more than one row before
        // it returns.
        install("com.example.alpha", 10);
        install("com.example.beta", 10);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/a.png", "2024/03/05 09:00", 0);
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures/b.png", "2024/03/06 09:00", 0);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/a.mp3", "2024/03/05 09:00", 10);
        media(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music/b.mp3", "2024/03/05 10:00", 10);
        contacts.rows.addAll(Arrays.asList(new String[]{"Ann", "111"}, new String[]{"Bob", "222"}));
        inStep(picker(R.id.tvApp, AppActivity.class));
        inStep(picker(R.id.tvPicture, PicVideoActivity.class));
        inStep(picker(R.id.tvAudio, AudioActivity.class));
        inStep(picker(R.id.tvContact, ContactActivity.class));
    }

    /**
     * With n rows (n ≥ 2 after picker()), the count goes n, n-1, n. Select all with one row off
     * restores n, a second select all clears to 0, and one tap gives 1. Select-all shows as
     * selected only when all n are chosen.
     */
    private static void inStep(Activity picker) {
        RecyclerView list = picker.findViewById(R.id.rvList);
        int all = list.getAdapter().getItemCount();
        tap(picker, R.id.tvSelectAll);
        assertSelection(picker, all, true);
        tap(row(list, 0));
        assertSelection(picker, all - 1, false);
        tap(row(list, 0));
        assertSelection(picker, all, true);
        tap(row(list, 1));
        // Select all with one row unselected selects every row rather than clearing them.
        tap(picker, R.id.tvSelectAll);
        assertSelection(picker, all, true);
        tap(picker, R.id.tvSelectAll);
        assertSelection(picker, 0, false);
        tap(row(list, 1));
        // One chosen row counts as all only in a one-row list.
        assertSelection(picker, 1, all == 1);
    }

    private static void assertSelection(Activity picker, int count, boolean all) {
        // The class name labels failures, since one test walks four pickers.
        String where = picker.getClass().getSimpleName();
        // The pictures and videos picker uses the send_text label and the others use
        // transfer_left_hint; the button reads the label, the count and a closing parenthesis.
        String label = picker.getString(picker instanceof PicVideoActivity ? R.string.send_text : R.string.transfer_left_hint);
        assertEquals(where, label + count + ")", text(picker.getWindow().getDecorView(), R.id.tvSend));
        assertEquals(where, all, picker.findViewById(R.id.tvSelectAll).isSelected());
    }

    /** From the app's start: transfer page, send sheet, the kind's entry; the picker once its list has loaded. */
    private <T extends Activity> T picker(int kindId, Class<T> cls) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // tvSend on the main screen opens a dialog sheet, which is then the latest shown dialog.
        tap(main, R.id.tvSend);
        Dialog sheet = ShadowDialog.getLatestDialog();
        tap(sheet.findViewById(kindId));
        // The entry only starts an activity; the picker is built from the recorded intent, so its
        // extras arrive.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T picker = Robolectric.buildActivity(cls, intent).setup().get();
        RecyclerView list = picker.findViewById(R.id.rvList);
        // Waits until the list is shown and holds at least two rows.
        waitFor(() -> list.isShown() && list.getAdapter().getItemCount() > 1);
        return picker;
    }

    /** Send with nothing chosen: the hint, no record, no sender screen. */
    private void sendNothing(Activity picker, int hint) {
        int before = new SendRecordManager().getCollectList().size();
        tap(picker, R.id.tvSend);
        assertEquals(picker.getString(hint), toast());
        // No started activity means the sender screen was not opened.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(before, new SendRecordManager().getCollectList().size());
    }

    /**
     * Send: one new sent record (type, time, description) and the sender screen with the total size, the
     * estimated minutes and a QR code of this device's address. Returns the record.
     */
    private SendBean send(Activity picker, int type, String desc, String size, String minutes) {
        int before = new SendRecordManager().getCollectList().size();
        // Times use zero-padded yyyy/MM/dd HH:mm, so string order is time order. The record's time
        // must fall between from and the now() taken after the tap.
        String from = now();
        tap(picker, R.id.tvSend);
        List<SendBean> records = new SendRecordManager().getCollectList();
        assertEquals(before + 1, records.size());
        // The new record is appended, so it sits at index before.
        SendBean record = records.get(before);
        assertEquals(type, record.getType());
        assertTrue(record.getCreateTime(), from.compareTo(record.getCreateTime()) <= 0 && record.getCreateTime().compareTo(now()) <= 0);
        assertEquals(desc, record.getDesc());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(FileSendShowQrActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<FileSendShowQrActivity> sender = Robolectric.buildActivity(FileSendShowQrActivity.class, intent).setup();
        View screen = sender.get().getWindow().getDecorView();
        assertEquals(size, text(screen, R.id.tvSize));
        assertEquals(minutes, text(screen, R.id.tvTime));
        BitmapDrawable qr = (BitmapDrawable) ((ImageView) screen.findViewById(R.id.iv_qr_code)).getDrawable();
        // The QR must encode the host's IPv4 address as utilcode reports it.
        assertEquals(NetworkUtils.getIPAddress(true), CodeUtils.parseQRCode(qr.getBitmap()));
        // Reads the singleton's private queue before the sender screen is destroyed.
        queued = ReflectionHelpers.getField(TransferableSendManager.getInstance(), "mTransferables");
        // Takes the sender screen through pause, stop and destroy before returning.
        sender.pause().stop().destroy();
        return record;
    }

    private static String now() {
        // Minute precision, matching the format of the record's create time.
        return TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd HH:mm");
    }

    private static List<String> paths(SendBean record) {
        List<String> paths = new ArrayList<>();
        for (ChildBean child : record.getBeans()) paths.add(child.getPath());
        return paths;
    }

    /** Taps the row of the picker's list whose view id shows text. */
    private static void tapRow(Activity picker, int id, String text) {
        RecyclerView list = picker.findViewById(R.id.rvList);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            // Compares the text of view id in each row and taps the first match.
            if (text.equals(((TextView) row.findViewById(id)).getText().toString())) {
                tap(row);
                return;
            }
        }
        // Reached only when no row shows text.
        throw new AssertionError("no row " + text);
    }

    /** A media file of size bytes (a PNG when 0) listed in collection. */
    private File media(Uri collection, String path, String when, int size) throws Exception {
        // The file goes in the folder and under the name given by path. Size 0 writes PNG bytes;
        // otherwise the file starts empty.
        File file = file(new File(path).getParent(), new File(path).getName(), when, size == 0 ? png() : new byte[0]);
        if (size > 0) {
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                // setLength extends the file to size bytes without writing a buffer that large.
                raf.setLength(size);
            }
            // Extending the file updates its modification time, so it is set back to when, keeping
            // the dates the tests depend on.
            file.setLastModified(TimeUtils.string2Millis(when, "yyyy/MM/dd HH:mm"));
        }
        // The mime type follows the extension: image/png for .png, video/mp4 for .mp4, otherwise
        // audio/mpeg.
        media.add(collection, file, path.endsWith(".png") ? "image/png" : path.endsWith(".mp4") ? "video/mp4" : "audio/mpeg");
        return file;
    }

    /** Installs a non-system app whose APK is a real file of size bytes. */
    private void install(String pkg, int size) throws Exception {
        // The APK file of size bytes gives the package the size that the apps picker's totals are
        // expected to count.
        File apk = file("apks", pkg + ".apk", "2024/03/05 09:00", new byte[size]);
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // Both source dirs point at the real file.
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.publicSourceDir = apk.getPath();
        // Installed through the shadow package manager with ApplicationInfo flags left at zero, so
        // the app is not marked as a system app.
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** Host stand-in for the contacts provider: the phone rows (name, number) a test adds. */
    public static class ContactsStandIn extends ContentProvider {
        /**
         * Package-private so tests can add rows directly; every query returns all of them.
         */
        final List<String[]> rows = new ArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Ignores uri, selection and sort order; projection must be non-null because its
            // length is read.
            MatrixCursor cursor = new MatrixCursor(projection);
            for (String[] row : rows) {
                Object[] values = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    // Only the display name and number columns are filled; any other requested
                    // column is null.
                    values[i] = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME.equals(projection[i]) ? row[0]
                            : ContactsContract.CommonDataKinds.Phone.NUMBER.equals(projection[i]) ? row[1] : null;
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
