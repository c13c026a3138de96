package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cszy.sjklj.kjdhhb.R;

import stark.common.basic.utils.FastClickUtil;

/**
 * Shared steps of the tests that go through the app as a user would: a media provider stand-in,
 * granted media permissions, taps spaced past the double-tap guard, following started activities and
 * waiting for background loads.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppFlowTestBase {

    protected Application app;
    protected MediaProviderStandIn media;

    @Before
    public void setUpHost() throws Exception {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        media = MediaProviderStandIn.install();
        // The device's shared storage volume (all-files access is checked against it).
        ShadowEnvironment.addExternalDir("emulated");
        // The double-tap guard keeps the last tap time across tests, while the clock restarts for each test.
        Field last = FastClickUtil.class.getDeclaredField("sLastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /** Starts the app and opens the manager tab. */
    protected MainActivity startOnManagerPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main.findViewById(R.id.tvManager));
        return main;
    }

    /** Taps entryId on the current screen and opens the activity it started. */
    protected <T extends Activity> T open(Activity from, int entryId, Class<T> cls) {
        tap(from.findViewById(entryId));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** A tap after more than the double-tap interval, then the main thread runs what it posted. */
    protected static void tap(View view) {
        idle(600);
        assertTrue(view.isShown());
        view.performClick();
        idle(600);
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets background work and the main thread run until cond holds (at most about 10 s). */
    protected static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 300 && !cond.getAsBoolean(); i++) {
            idle(20);
            Thread.sleep(20);
        }
        assertTrue("timed out", cond.getAsBoolean());
    }

    /** The laid-out row at position of a list. */
    protected static View row(RecyclerView list, int position) {
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the last toast (utilcode's ToastUtils shows it in a view of its own). */
    protected static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** Checks that the next started activity views file. */
    protected void assertOpens(File file) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getData().toString(), intent.getData().getPath().endsWith("/" + file.getName()));
    }

    /** A file in shared storage, last modified at when ("yyyy/MM/dd HH:mm", local time). */
    protected static File file(String dir, String name, String when, byte[] content) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        }
        assertTrue(file.setLastModified(new SimpleDateFormat("yyyy/MM/dd HH:mm").parse(when).getTime()));
        return file;
    }

    protected static byte[] png() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
