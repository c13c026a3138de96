// Stand-in for the stark framework's permission helper (stark.common.basic.utils.StkPermissionHelper).
package stark.common.basic.utils;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for permissions through utilcode's PermissionUtils. The pseudo-permissions ACCESS_AUDIO and
 * ACCESS_IMAGE_VIDEO stand for the media permissions of the running Android version. The reason
 * text is shown when access is refused (or the settings screen has to be opened).
 */
public class StkPermissionHelper {

    public static final String ACCESS_AUDIO = "stark.permission.ACCESS_AUDIO";
    public static final String ACCESS_IMAGE_VIDEO = "stark.permission.ACCESS_IMAGE_VIDEO";

    public static Builder permission(String... permissions) {
        boolean mediaPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
        List<String> list = new ArrayList<>();
        for (String permission : permissions) {
            if (ACCESS_AUDIO.equals(permission)) {
                list.add(mediaPermissions ? Manifest.permission.READ_MEDIA_AUDIO : Manifest.permission.READ_EXTERNAL_STORAGE);
            } else if (ACCESS_IMAGE_VIDEO.equals(permission)) {
                if (mediaPermissions) {
                    list.add(Manifest.permission.READ_MEDIA_IMAGES);
                    list.add(Manifest.permission.READ_MEDIA_VIDEO);
                } else {
                    list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                }
            } else {
                list.add(permission);
            }
        }
        return new Builder(false, list);
    }

    /**
     * All-files access on Android 11+, read and write external storage below.
     */
    public static Builder reqManageExternalStoragePermission() {
        return new Builder(true, Arrays.asList(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    public static class Builder {
        private final boolean manageStorage;
        private final List<String> permissions;
        private String desc;
        private ACallback callback;

        private Builder(boolean manageStorage, List<String> permissions) {
            this.manageStorage = manageStorage;
            this.permissions = permissions;
        }

        public Builder reqPermissionDesc(String desc) {
            this.desc = desc;
            return this;
        }

        public Builder callback(ACallback callback) {
            this.callback = callback;
            return this;
        }

        public void request() {
            if (manageStorage && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    if (callback != null) callback.onGranted();
                } else {
                    showDesc();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + Utils.getApp().getPackageName()));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Utils.getApp().startActivity(intent);
                }
                return;
            }
            PermissionUtils.permission(permissions.toArray(new String[0]))
                    .callback(new PermissionUtils.SimpleCallback() {
                        @Override
                        public void onGranted() {
                            if (callback != null) callback.onGranted();
                        }

                        @Override
                        public void onDenied() {
                            showDesc();
                            if (callback != null) callback.onDenied();
                        }
                    })
                    .request();
        }

        private void showDesc() {
            if (!TextUtils.isEmpty(desc)) ToastUtils.showShort(desc);
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();

        public void onDenied() {
        }
    }
}
