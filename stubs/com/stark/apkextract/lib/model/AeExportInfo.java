// Stands in for the vendor's APK export module (com.stark.apkextract): one export record.
package com.stark.apkextract.lib.model;

public class AeExportInfo {
    public String packageName;
    public String appName;
    public String versionName;
    public String exportFilePath;
}
