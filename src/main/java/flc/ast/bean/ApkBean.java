package flc.ast.bean;

import stark.common.basic.bean.SelBean;

/**
 * An installed app in a list, by package name.
 */
public class ApkBean extends SelBean {
    public String pkgName;
}
