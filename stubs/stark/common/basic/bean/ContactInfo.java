// Stand-in for the stark framework's contact bean (stark.common.basic.bean.ContactInfo).
package stark.common.basic.bean;

public class ContactInfo extends SelBean {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
