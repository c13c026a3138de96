// Stand-in for the stark framework's selectable bean (stark.common.basic.bean.SelBean).
package stark.common.basic.bean;

public class SelBean extends BaseBean {

    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
