// Stand-in for the stark framework's bean base class (stark.common.basic.bean.BaseBean).
package stark.common.basic.bean;

public class BaseBean {
}
