/*
 * Drives a file and contact transfer end to end, from the sender's QR screen to the receiver's
 * scanner, then checks the records screen that both sides open. transfer() queues items in
 * TransferableSendManager and reads the server address from the sender's QR bitmap. It hands that
 * address to the scanner, waits until both activities finish and returns the received-records
 * intent. The record tests seed SendRecordManager and ReceiverRecordManager directly with
 * record(). They then inspect nested lists: rvList holds one row per record, and each row has an
 * rvChild list whose adapter class shows the record's kind. Stores are emptied before each test
 * and the send queue is cleared after it.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UriUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.stark.file.transfer.core.FileInfo;
import com.stark.file.transfer.core.TfContactInfo;
import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import cszy.sjklj.kjdhhb.R;

import flc.ast.Manager.ReceiverRecordManager;
import flc.ast.Manager.SendRecordManager;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileSendShowQrActivity;
import flc.ast.activity.FileTransferRecordActivity;
import flc.ast.adapter.ApkChildAdapter;
import flc.ast.adapter.AudioChildAdapter;
import flc.ast.adapter.ContactsChildAdapter;
import flc.ast.adapter.ImageAdapter;
import flc.ast.bean.ChildBean;
import flc.ast.bean.SendBean;

import stark.common.basic.bean.ContactInfo;
import stark.common.basic.constant.FileType;

/** A transfer from the sender screen to a receiver over TCP, and the transfer records screen. */
public class TransferRecordsTest extends AppFlowTestBase {

    /** utilcode's SPUtils keeps the first test's preferences for the whole run: start each test with no records. */
    @Before
    public void noRecords() {
        // Both stores are cleared, so every index read later, such as get(0) or get(1), refers to
        // records this test made.
        new SendRecordManager().delAll();
        new ReceiverRecordManager().delAll();
    }

    @After
    public void stopServing() {
        // Empties the shared singleton queue, so the next test's sender screen serves only what
        // that test sets.
        TransferableSendManager.getInstance().clear();
    }

    /** Pictures, then contacts: the receiver gets every byte and the contacts, both sides open their records. */
    @Test
    public void transferFilesAndContacts() throws Exception {
        File small = file("Pictures", "a.png", "2024/03/05 09:00", png());
        // Seed 4 makes the 200,000 bytes the same on every run, so a failed byte compare can be
        // repeated.
        byte[] bytes = new byte[200_000];
        new Random(4).nextBytes(bytes);
        File big = file("Pictures", "b.jpg", "2024/03/05 09:00", bytes);
        // Both pictures go in one send, so the receiver is expected to keep them as a single
        // record.
        Intent received = transfer(Arrays.asList(picture(small), picture(big)));
        assertEquals("received records", 1, new ReceiverRecordManager().getCollectList().size());
        SendBean files = new ReceiverRecordManager().getCollectList().get(0);
        // Type 1 is the kind the pictures picker stamps on sent records in
        // TransferSendTest.sendPictures, so received files keep that kind.
        assertEquals(1, files.getType());
        assertEquals(2, files.getBeans().size());
        // Children keep the queue order: index 0 is the PNG and index 1 the random payload, each
        // compared byte for byte with its source.
        assertArrayEquals(Files.readAllBytes(small.toPath()), Files.readAllBytes(new File(files.getBeans().get(0).getPath()).toPath()));
        assertArrayEquals(bytes, Files.readAllBytes(new File(files.getBeans().get(1).getPath()).toPath()));
        // The intent carries type=false, and the screen is expected to select the received tab,
        // which is title row 1.
        FileTransferRecordActivity screen = Robolectric.buildActivity(FileTransferRecordActivity.class, received).setup().get();
        assertTrue(row(screen.findViewById(R.id.rvTitle), 1).findViewById(R.id.tvTitle).isSelected());
        assertRecords(screen, ImageAdapter.class);

        // ContactActivity queues one TfContactInfo holding every chosen contact.
        transfer(Arrays.asList(new TfContactInfo(Arrays.asList(contact("Ann", "123"), contact("Bob", "456")))));
        // Index 1: the contact batch arrives as a second record, appended after the pictures.
        SendBean names = new ReceiverRecordManager().getCollectList().get(1);
        // Type 5 is the contacts kind; the batch's two contacts become two children in list order.
        assertEquals(5, names.getType());
        assertEquals("Bob", names.getBeans().get(1).getName());
        assertEquals("456", names.getBeans().get(1).getTell());
        assertEquals(2, names.getBeans().size());
    }

    /** Both tabs list their records by type; taps open, install or copy; select all and delete empty a tab for good. */
    @Test
    public void recordsScreen() throws Exception {
        File pic = file("Pictures", "p.png", "2024/03/05 09:00", png());
        File apk = file("Download", "x.apk", "2024/03/05 09:00", new byte[64]);
        File song = file("Music", "s.mp3", "2024/03/05 09:00", new byte[64]);
        // Sent records are added out of date order (05, 06, 04) to check that the screen shows
        // them newest first: contact, picture, app.
        new SendRecordManager().add(record("2024/03/05 10:00", 1, new ChildBean(pic.getPath())));
        new SendRecordManager().add(record("2024/03/06 10:00", 5, new ChildBean("Ann", "123")));
        // This type 4 child holds a package name rather than a file path; tapping it is expected
        // to toast the install hint instead of opening anything.
        new SendRecordManager().add(record("2024/03/04 10:00", 4, new ChildBean(app.getPackageName())));
        // Received records are the APK (03/05) and the song (03/06), so they are shown as audio,
        // then APK.
        new ReceiverRecordManager().add(record("2024/03/05 10:00", 4, new ChildBean(apk.getPath())));
        new ReceiverRecordManager().add(record("2024/03/06 10:00", 3, new ChildBean(song.getPath())));
        FileTransferRecordActivity screen = open(Robolectric.buildActivity(MainActivity.class).setup().get(),
                R.id.tvRecord, FileTransferRecordActivity.class);
        assertRecords(screen, ContactsChildAdapter.class, ImageAdapter.class, ApkChildAdapter.class);
        // Tapping a contact child copies one string to the clipboard: the name label, the name,
        // the phone label and the number.
        tap(child(screen, 0, 0));
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(app.getString(R.string.name_text) + "Ann" + app.getString(R.string.tell_text) + "123",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap(child(screen, 1, 0));
        assertOpens(pic);
        tap(child(screen, 2, 0));
        assertEquals(app.getString(R.string.install_hint), toast());

        // Switches to the received tab, title row 1.
        tap(row(screen.findViewById(R.id.rvTitle), 1));
        assertRecords(screen, AudioChildAdapter.class, ApkChildAdapter.class);
        tap(child(screen, 0, 0));
        assertOpens(song);
        tap(child(screen, 1, 0));
        // A received APK is a file, so its tap is expected to start the package installer with the
        // APK's file uri.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(UriUtils.file2Uri(apk), install.getData());

        // Edit mode, select all and a confirmed delete empty the received tab and show the
        // empty-state view, while the three sent records stay stored.
        tap(screen, R.id.ivEdit);
        tap(screen, R.id.tvSelectAll);
        delete(screen);
        assertTrue(screen.findViewById(R.id.tvNotData).isShown());
        assertTrue(new ReceiverRecordManager().getCollectList().isEmpty());
        assertEquals(3, new SendRecordManager().getCollectList().size());
    }

    /** Deleting children drops a record only when none are left; the rest is stored and shown again on reopening. */
    @Test
    public void deletePrunesEmptyRecordsAndPersists() throws Exception {
        // Two records: images (03/05, two children) and a contact (03/06). They are shown newest
        // first, so row 0 is the contact and row 1 the images.
        new SendRecordManager().add(record("2024/03/05 10:00", 1, new ChildBean("/a.png"), new ChildBean("/b.png")));
        new SendRecordManager().add(record("2024/03/06 10:00", 5, new ChildBean("Ann", "123")));
        // type=true opens the sent tab.
        FileTransferRecordActivity screen = Robolectric.buildActivity(FileTransferRecordActivity.class,
                new Intent(app, FileTransferRecordActivity.class).putExtra("type", true)).setup().get();
        tap(screen, R.id.ivEdit);
        // The first select all selects every child and the second clears them, so delete has
        // nothing to remove and only toasts.
        tap(screen, R.id.tvSelectAll);
        tap(screen, R.id.tvSelectAll);
        tap(screen, R.id.tvDelete);
        assertEquals(app.getString(R.string.no_delete_hint), toast());
        // Picks the only contact child and the first image child, /a.png.
        tap(child(screen, 0, 0));
        tap(child(screen, 1, 0));
        // The contact record loses its last child and is dropped; the image record keeps /b.png
        // and survives.
        delete(screen);
        List<SendBean> stored = new SendRecordManager().getCollectList();
        assertEquals(1, stored.size());
        assertEquals("/b.png", stored.get(0).getBeans().get(0).getPath());
        assertEquals(1, stored.get(0).getBeans().size());

        // A fresh activity reads only the stored records, which shows that the pruning was written
        // and not just displayed.
        screen = Robolectric.buildActivity(FileTransferRecordActivity.class,
                new Intent(app, FileTransferRecordActivity.class).putExtra("type", true)).setup().get();
        assertRecords(screen, ImageAdapter.class);
        assertEquals(1, ((RecyclerView) row(screen.findViewById(R.id.rvList), 0).findViewById(R.id.rvChild))
                .getAdapter().getItemCount());
        // The received tab has no records: edit shows the hint, not the sent tab's records.
        tap(row(screen.findViewById(R.id.rvTitle), 1));
        tap(screen, R.id.ivEdit);
        assertEquals(app.getString(R.string.no_data_modify_hint), toast());
    }

    /**
     * Serves items from the sender screen; the receiver starts at the app's start, is handed the decoded QR text,
     * and both sides finish and open their records. Returns the intent that opens the received records.
     */
    private Intent transfer(List<Transferable> items) throws Exception {
        // Queues a new ArrayList holding items; the sender screen built next serves this queue.
        TransferableSendManager.getInstance().setTransferables(new ArrayList<>(items));
        ActivityController<FileSendShowQrActivity> sender = Robolectric.buildActivity(FileSendShowQrActivity.class).setup();
        try {
            // The QR text is the server's address. It must parse as an IP that is not loopback and
            // that belongs to one of this host's network interfaces.
            String address = decodeQr(sender.get().findViewById(R.id.iv_qr_code));
            InetAddress ip = InetAddress.getByName(address);
            assertFalse(ip.isLoopbackAddress());
            assertNotNull("not this device's address: " + address, NetworkInterface.getByInetAddress(ip));

            // Camera permission is granted so the scanner screen opens; the actual scan is
            // replaced by calling onScanResultCallback with the decoded text.
            shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
            FileScanQrActivity scanner = open(Robolectric.buildActivity(MainActivity.class).setup().get(),
                    R.id.tvReceive, FileScanQrActivity.class);
            scanner.onScanResultCallback(new Result(address, null, null, BarcodeFormat.QR_CODE));
            // Both sides finish when the transfer completes; after that, no progress dialog may
            // still be showing.
            waitFor(() -> scanner.isFinishing() && sender.get().isFinishing());
            for (Dialog progress : ShadowDialog.getShownDialogs()) assertFalse(progress.isShowing());
        } finally {
            // Frees the screen's port-8898 check task.
            sender.pause().stop().destroy();
        }
        // Each side opens its records screen, and the start order is not fixed, so the two intents
        // are told apart by their type extra.
        Intent first = shadowOf(app).getNextStartedActivity();
        Intent second = shadowOf(app).getNextStartedActivity();
        Intent sent = first.getBooleanExtra("type", false) ? first : second;
        Intent received = sent == first ? second : first;
        assertEquals(FileTransferRecordActivity.class.getName(), sent.getComponent().getClassName());
        // The defaults make a missing extra fail: false for the sent intent and true for the
        // received one.
        assertTrue(sent.getBooleanExtra("type", false));
        assertEquals(FileTransferRecordActivity.class.getName(), received.getComponent().getClassName());
        assertFalse(received.getBooleanExtra("type", true));
        return received;
    }

    private static String decodeQr(ImageView view) throws Exception {
        // Copies the QR bitmap's ARGB pixels row by row into one array, width times height long,
        // for ZXing's luminance source; decode throws if no code is found.
        Bitmap qr = ((BitmapDrawable) view.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    /** As PicVideoActivity queues a picture. */
    private static FileInfo picture(File file) {
        // Name, the file's uri as a string, the image kind and the byte length.
        return new FileInfo(file.getName(), UriUtils.file2Uri(file).toString(), FileType.IMAGE, file.length());
    }

    private static ContactInfo contact(String name, String phone) {
        ContactInfo contact = new ContactInfo();
        contact.setName(name);
        contact.setPhone(phone);
        return contact;
    }

    private static SendBean record(String time, int type, ChildBean... children) {
        SendBean bean = new SendBean();
        bean.setType(type);
        bean.setCreateTime(time);
        // The description is the child count as text, for example "2" for two children.
        bean.setDesc(children.length + "");
        bean.setBeans(new ArrayList<>(Arrays.asList(children)));
        return bean;
    }

    /** The records shown, top to bottom, by the kind of their child list. */
    private static void assertRecords(Activity screen, Class<?>... childAdapters) {
        RecyclerView list = screen.findViewById(R.id.rvList);
        // The record count must match exactly; then each row's child adapter class is checked in
        // order.
        assertEquals(childAdapters.length, list.getAdapter().getItemCount());
        for (int i = 0; i < childAdapters.length; i++) {
            // shown() scrolls first, because a RecyclerView lays out only the rows near its
            // visible window.
            RecyclerView children = shown(list, i).findViewById(R.id.rvChild);
            assertEquals(childAdapters[i], children.getAdapter().getClass());
        }
    }

    /** The item-th child of the record-th record. */
    private static View child(Activity screen, int record, int item) {
        // Finds the record's row first, then the item's row inside that record's rvChild list.
        return row(shown(screen.findViewById(R.id.rvList), record).findViewById(R.id.rvChild), item);
    }

    /** The row at position, scrolled into view. */
    private static View shown(RecyclerView list, int position) {
        // Scrolling lays out the row at this position, so row() can find its view.
        list.scrollToPosition(position);
        return row(list, position);
    }

    /** Taps delete and confirms. */
    private static void delete(Activity screen) {
        tap(screen, R.id.tvDelete);
        // Confirms the dialog, then idles before the caller reads the screen or the stores.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(600);
    }
}
