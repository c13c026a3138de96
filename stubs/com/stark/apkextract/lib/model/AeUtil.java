// Stands in for the vendor's APK export module (com.stark.apkextract): installed-app and uri helpers.
package com.stark.apkextract.lib.model;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AeUtil {

    /**
     * Package names of the installed apps that are not system apps.
     */
    public static List<String> getNoSystemInstalledPackageNames() {
        List<String> pkgNames = new ArrayList<>();
        for (PackageInfo info : Utils.getApp().getPackageManager().getInstalledPackages(0)) {
            if ((info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                pkgNames.add(info.packageName);
            }
        }
        return pkgNames;
    }

    public static Uri file2Uri(File file) {
        return UriUtils.file2Uri(file);
    }
}
