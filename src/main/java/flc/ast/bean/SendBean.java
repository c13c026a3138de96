/*
 * Transfer record bean with plain fields and accessors. RecordManager stores and restores it as
 * JSON through Gson, which fills the private fields directly.
 */
package flc.ast.bean;

import java.util.List;

/**
 * One send or receive record. Type: 1 image, 2 video, 3 audio, 4 apk, 5 contacts.
 */
public class SendBean {
    /**
     * RecordAdapter picks the child list from this value, and any value outside 1 to 5 falls into
     * its default branch.
     */
    private int type;
    private String createTime;
    private String desc;
    /**
     * The record's items; null until setBeans is called.
     */
    private List<ChildBean> beans;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<ChildBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ChildBean> beans) {
        this.beans = beans;
    }
}
