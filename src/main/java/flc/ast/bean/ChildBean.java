package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * One item of a transfer record: a file path (or a package name for sent apps), or a contact's name and phone.
 */
public class ChildBean extends SelBean {
    private String path;
    private String name;
    private String tell;

    public ChildBean(String path) {
        this.path = path;
    }

    public ChildBean(String name, String tell) {
        this.name = name;
        this.tell = tell;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getTell() {
        return tell;
    }
}
