// Stand-in for the stark framework's status bar helper (stark.common.basic.utils.StatusBarUtils).
package stark.common.basic.utils;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.BarUtils;

public class StatusBarUtils {

    private final Activity activity;

    private StatusBarUtils(Activity activity) {
        this.activity = activity;
    }

    public static StatusBarUtils with(Activity activity) {
        return new StatusBarUtils(activity);
    }

    /**
     * Makes the status bar transparent, with the content drawn under it.
     */
    public void init() {
        BarUtils.transparentStatusBar(activity);
    }

    public static void setSystemStatusTextColor(boolean darkText, Activity activity) {
        BarUtils.setStatusBarLightMode(activity, darkText);
    }

    public static int getStatusBarHeight(Context context) {
        return BarUtils.getStatusBarHeight();
    }
}
