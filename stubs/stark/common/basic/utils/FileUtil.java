// Stand-in for the stark framework's file helper (stark.common.basic.utils.FileUtil).
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

public class FileUtil {

    /**
     * A new file path in dir (e.g. "/videoRecord") under PathUtils.getFilesPathExternalFirst(),
     * named by the current time plus suffix (with its dot). The folder is created.
     */
    public static String generateFilePath(String dir, String suffix) {
        String folder = PathUtils.getFilesPathExternalFirst() + dir;
        FileUtils.createOrExistsDir(folder);
        return folder + "/" + System.currentTimeMillis() + suffix;
    }
}
