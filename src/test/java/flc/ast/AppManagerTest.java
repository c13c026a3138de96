/*
 * Drives the app manager and its export records end to end with two installed packages: alpha,
 * which has a launcher activity, and beta, which has none. Each test opens the manager through the
 * manager tab and waits for the background list load. It then chooses rows in edit mode and
 * confirms or refuses the dialogs that export, overwrite, install or delete show. Exports are
 * checked against the bytes of the installed APK under AeExporter's export root, and records
 * against both the record list and AeExporter's stored infos.
 */
package flc.ast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.apkextract.lib.model.AeExportInfo;
import com.stark.apkextract.lib.model.AeExporter;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Random;

import cszy.sjklj.kjdhhb.R;

import flc.ast.activity.AppManagerActivity;
import flc.ast.activity.OutPutRecordActivity;
import flc.ast.bean.ApkBean;

/** The app manager (list, launch, export an APK) and the export records (install, delete). */
public class AppManagerTest extends AppFlowTestBase {

    private static final String ALPHA = "com.example.alpha";
    private static final String BETA = "com.example.beta";

    /**
     * These are the APK files that install writes for each package; tests compare exports to their
     * bytes and may rewrite them.
     */
    private File alphaApk;
    private File betaApk;

    @Before
    public void installApps() throws Exception {
        // utilcode's SPUtils keeps its preferences object across Robolectric's per-test apps: start without records.
        for (AeExportInfo info : AeExporter.getInstance().getExportInfos()) AeExporter.getInstance().delExport(info);
        // 2048 and 3072 bytes give rows of 2.000KB and 3.000KB, which is the size over 1024 with
        // three decimals. Only alpha gets a launcher activity for a tap on its row to start.
        alphaApk = install(ALPHA, "Alpha", "1.0", 2048, true);
        betaApk = install(BETA, "Beta", "2.1", 3072, false);
    }

    @Test
    public void exportApp() throws Exception {
        AppManagerActivity manager = openManager();
        View alpha = rowOf(manager, ALPHA);
        assertEquals("Alpha(1.0)", text(alpha, R.id.tvName));
        assertEquals(manager.getString(R.string.package_name) + ALPHA, text(alpha, R.id.tvPackage));
        assertEquals("2.000KB", text(alpha, R.id.tvSize));
        assertEquals("Beta(2.1)", text(rowOf(manager, BETA), R.id.tvName));
        assertEquals("3.000KB", text(rowOf(manager, BETA), R.id.tvSize));
        // Outside edit mode, a tap launches the app: the started component is the launcher
        // activity that install registered.
        tap(alpha);
        assertEquals(new ComponentName(ALPHA, ALPHA + ".Main"), shadowOf(app).getNextStartedActivity().getComponent());
        tap(manager, R.id.ivEdit);
        tap(manager, R.id.tvOutPut);
        // Exporting with no row chosen only shows the choose-first hint.
        assertEquals(manager.getString(R.string.please_first_choose_hint), toast());
        tap(rowOf(manager, ALPHA));
        tap(manager, R.id.tvOutPut);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(manager.getString(R.string.ae_apk_not_exist_tip_fmt, "Alpha", AeExporter.getExportRootDir()),
                shadowOf(ask).getMessage().toString());
        // Alpha has no export yet, so the prompt is the "not exist" one, and its positive button
        // starts the export.
        press(ask, AlertDialog.BUTTON_POSITIVE);
        File export = new File(AeExporter.getExportRootDir(), ALPHA + ".apk");
        // The copy runs in the background; the bytes are read only once the success toast has
        // appeared.
        waitFor(() -> manager.getString(R.string.export_success).equals(toast()));
        assertArrayEquals(Files.readAllBytes(alphaApk.toPath()), Files.readAllBytes(export.toPath()));
        OutPutRecordActivity records = open(manager, R.id.ivRecord, OutPutRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvList);
        assertEquals(1, list.getAdapter().getItemCount());
        // The record row formats the label with a space, "Alpha (1.0)", unlike the manager row's
        // "Alpha(1.0)".
        assertEquals("Alpha (1.0)", text(row(list, 0), R.id.tvName));
        assertEquals("2.000KB", text(row(list, 0), R.id.tvSize));
    }

    @Test
    public void installFromRecords() throws Exception {
        AppManagerActivity manager = openManager();
        File export = exportNew(manager, BETA);
        OutPutRecordActivity records = open(manager, R.id.ivRecord, OutPutRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvList);
        tap(records, R.id.ivEdit);
        tap(row(list, 0));
        tap(records, R.id.tvInstall);
        // peek leaves the intent queued, so assertOpens then consumes the same intent and checks
        // that it points at the export.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).peekNextStartedActivity().getType());
        assertOpens(export);
    }

    @Test
    public void exportAgainAsksToOverwrite() throws Exception {
        AppManagerActivity manager = openManager();
        File export = exportNew(manager, ALPHA);
        byte[] first = Files.readAllBytes(export.toPath());
        // 4096 random bytes replace the installed APK, so an overwritten export would differ from
        // the first in both length and content.
        byte[] update = bytes(4096);
        Files.write(alphaApk.toPath(), update);
        AlertDialog ask = chooseAndExport(manager, ALPHA);
        assertEquals(manager.getString(R.string.ae_apk_exist_tip_fmt, ALPHA + ".apk", AeExporter.getExportRootDir()),
                shadowOf(ask).getMessage().toString());
        press(ask, AlertDialog.BUTTON_POSITIVE); // "no cover": closes, keeps the export
        assertFalse(ask.isShowing());
        assertArrayEquals(first, Files.readAllBytes(export.toPath()));
        press(chooseAndExport(manager, ALPHA), AlertDialog.BUTTON_NEGATIVE); // "cover"
        // Waiting on the 4096-byte length as well as the toast ensures the file read next is the
        // overwritten one.
        waitFor(() -> manager.getString(R.string.export_success).equals(toast()) && export.length() == 4096);
        assertArrayEquals(update, Files.readAllBytes(export.toPath()));
        OutPutRecordActivity records = open(manager, R.id.ivRecord, OutPutRecordActivity.class);
        // Exporting the same package twice still leaves a single record.
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.rvList)).getAdapter().getItemCount());
    }

    @Test
    public void onlyOneAppIsChosen() throws Exception {
        AppManagerActivity manager = openManager();
        tap(manager, R.id.ivEdit);
        tap(rowOf(manager, ALPHA));
        tap(rowOf(manager, BETA));
        // Choosing beta drops alpha's selection, so only one app is chosen at a time.
        assertFalse(rowOf(manager, ALPHA).findViewById(R.id.ivSelector).isSelected());
        assertTrue(rowOf(manager, BETA).findViewById(R.id.ivSelector).isSelected());
        tap(manager, R.id.tvOutPut);
        // Neither APK has been exported yet, so the positive button confirms the export.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> manager.getString(R.string.export_success).equals(toast()));
        assertTrue(new File(AeExporter.getExportRootDir(), BETA + ".apk").exists());
        assertFalse(new File(AeExporter.getExportRootDir(), ALPHA + ".apk").exists());
    }

    @Test
    public void deleteRemovesFileAndRecord() throws Exception {
        AppManagerActivity manager = openManager();
        File alpha = exportNew(manager, ALPHA);
        File beta = exportNew(manager, BETA);
        OutPutRecordActivity records = open(manager, R.id.ivRecord, OutPutRecordActivity.class);
        RecyclerView list = records.findViewById(R.id.rvList);
        // The newer export, beta, is listed first.
        assertEquals("Beta (2.1)", text(row(list, 0), R.id.tvName));
        tap(records, R.id.ivEdit);
        tap(row(list, 0));
        tap(records, R.id.tvDelete);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        // The delete prompt names the label, Beta, not the file name.
        assertEquals(records.getString(R.string.ae_del_apk_tip_fmt, "Beta"), shadowOf(ask).getMessage().toString());
        press(ask, AlertDialog.BUTTON_NEGATIVE); // cancel keeps it
        assertTrue(beta.exists());
        tap(records, R.id.tvDelete);
        // Positive confirms the delete: only beta's file and record go, and AeExporter's stored
        // infos shrink to one.
        press(ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
        assertFalse(beta.exists());
        assertTrue(alpha.exists());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Alpha (1.0)", text(row(list, 0), R.id.tvName));
        assertEquals(1, AeExporter.getInstance().getExportInfos().size());
    }

    /** An installed non-system app whose APK is a real file of size bytes; launcher gives it a launcher activity. */
    private File install(String pkg, String label, String version, int size, boolean launcher) throws Exception {
        File apk = new File(app.getFilesDir(), pkg + ".apk");
        Files.write(apk.toPath(), bytes(size));
        // sourceDir points at the written file, so the manager's size and the export come from
        // that file's bytes; nonLocalizedLabel supplies the label shown.
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = version;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.installPackage(info);
        // Registers pkg.Main with a MAIN/LAUNCHER filter, which is the component exportApp expects
        // a tap to start.
        if (launcher) {
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            pm.addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(main, filter);
        }
        return apk;
    }

    private static byte[] bytes(int size) {
        byte[] bytes = new byte[size];
        // Seeding with the size makes the content repeatable per size, so 2048 and 4096 always
        // give the same two arrays.
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    private AppManagerActivity openManager() throws InterruptedException {
        AppManagerActivity manager = open(startOnManagerPage(), R.id.flApp, AppManagerActivity.class);
        // Rows load in the background, and both packages must be present before rows are looked
        // up, since position returns -1 for a missing one.
        waitFor(() -> position(manager, BETA) >= 0 && position(manager, ALPHA) >= 0);
        return manager;
    }

    private static int position(AppManagerActivity manager, String pkg) {
        List<?> data = ((BaseQuickAdapter<?, ?>) ((RecyclerView) manager.findViewById(R.id.rvList)).getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            if (pkg.equals(((ApkBean) data.get(i)).pkgName)) return i;
        }
        return -1;
    }

    private static View rowOf(AppManagerActivity manager, String pkg) {
        // Callers need pkg to be listed: with -1 there is no view holder and row fails.
        return row(manager.findViewById(R.id.rvList), position(manager, pkg));
    }

    /** Edit mode, choose pkg's row, export: returns the prompt shown. */
    private static AlertDialog chooseAndExport(AppManagerActivity manager, String pkg) {
        tap(manager, R.id.ivEdit);
        tap(rowOf(manager, pkg));
        tap(manager, R.id.tvOutPut);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Exports pkg's APK for the first time (confirming the prompt) and returns the export. */
    private static File exportNew(AppManagerActivity manager, String pkg) throws InterruptedException {
        File export = new File(AeExporter.getExportRootDir(), pkg + ".apk");
        // The export must be new so that the prompt is the "not exist" one, whose positive button
        // exports.
        assertFalse(export.exists());
        press(chooseAndExport(manager, pkg), AlertDialog.BUTTON_POSITIVE);
        waitFor(() -> manager.getString(R.string.export_success).equals(toast()));
        // Clearing toasts keeps the next wait for the success toast from matching this one.
        ShadowToast.reset();
        assertTrue(export.exists());
        return export;
    }

    private static void press(AlertDialog dialog, int button) {
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        // Gives the main thread time to run what the button posted, such as a dismissal or the
        // start of an export.
        idle(600);
    }
}
