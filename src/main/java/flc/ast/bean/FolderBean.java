package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * A converted video file in the conversion records.
 */
public class FolderBean extends SelBean {
    private String path;

    public FolderBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
