/*
 * Groups a date string with the ImageItem list under it and a select flag for the whole group.
 * getList returns the same list object that the constructor or setList received, so edits made
 * through it change this bean's contents.
 */
package flc.ast.bean;

import java.util.List;

import stark.common.basic.bean.BaseBean;

/**
 * 按日期分组的图片和视频数据实体对象
 */
public class MyImgAndVideoBean extends BaseBean {
    /**
     * 时间
     */
    private String date;
    /**
     * 条目集合
     */
    private List<ImageItem> list;
    /**
     * 是否选中
     */
    private boolean select;

    public MyImgAndVideoBean(String date, List<ImageItem> list, boolean select) {
        this.date = date;
        this.list = list;
        this.select = select;
    }

    public String getDate() {
        return date;
    }

    public List<ImageItem> getList() {
        return list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setList(List<ImageItem> list) {
        this.list = list;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
