// Stand-in for the stark framework's storage helper (stark.common.basic.device.StorageUtil).
package stark.common.basic.device;

import android.os.Environment;
import android.os.StatFs;

public class StorageUtil {

    /**
     * Block statistics of the internal storage (the data partition).
     */
    public static StatFs getInternalMemory() {
        return new StatFs(Environment.getDataDirectory().getPath());
    }
}
