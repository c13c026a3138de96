// Stands in for the vendor's APK export module (com.stark.apkextract): copies an installed app's APK and keeps the export records.
package com.stark.apkextract.lib.model;

import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeExporter {

    private static final String SP_NAME = "apkExport";
    private static final String KEY_INFOS = "exportInfos";
    private static AeExporter sInstance;

    public static synchronized AeExporter getInstance() {
        if (sInstance == null) {
            sInstance = new AeExporter();
        }
        return sInstance;
    }

    public static String getExportRootDir() {
        return new File(Environment.getExternalStorageDirectory(), "apkExport").getAbsolutePath();
    }

    public static String getExportFileName(String pkgName) {
        return pkgName + ".apk";
    }

    public boolean isExportExist(String pkgName) {
        return FileUtils.isFileExists(new File(getExportRootDir(), getExportFileName(pkgName)));
    }

    /**
     * Copies the app's installed APK into the export folder (overwriting an earlier export) and records it.
     */
    public synchronized boolean export(String pkgName) {
        File destFile = new File(getExportRootDir(), getExportFileName(pkgName));
        if (!FileUtils.copy(FileUtils.getFileByPath(AppUtils.getAppPath(pkgName)), destFile)) {
            return false;
        }
        AeExportInfo info = new AeExportInfo();
        info.packageName = pkgName;
        info.appName = AppUtils.getAppName(pkgName);
        info.versionName = AppUtils.getAppVersionName(pkgName);
        info.exportFilePath = destFile.getAbsolutePath();
        List<AeExportInfo> infos = getExportInfos();
        removeInfo(infos, info.exportFilePath);
        infos.add(0, info);
        saveInfos(infos);
        return true;
    }

    public synchronized List<AeExportInfo> getExportInfos() {
        String json = SPUtils.getInstance(SP_NAME).getString(KEY_INFOS);
        List<AeExportInfo> infos = GsonUtils.fromJson(json, GsonUtils.getListType(AeExportInfo.class));
        return infos == null ? new ArrayList<>() : infos;
    }

    public synchronized void delExport(AeExportInfo info) {
        FileUtils.delete(info.exportFilePath);
        List<AeExportInfo> infos = getExportInfos();
        removeInfo(infos, info.exportFilePath);
        saveInfos(infos);
    }

    private static void removeInfo(List<AeExportInfo> infos, String exportFilePath) {
        for (int i = infos.size() - 1; i >= 0; i--) {
            if (exportFilePath.equals(infos.get(i).exportFilePath)) {
                infos.remove(i);
            }
        }
    }

    private static void saveInfos(List<AeExportInfo> infos) {
        SPUtils.getInstance(SP_NAME).put(KEY_INFOS, GsonUtils.toJson(infos));
    }
}
