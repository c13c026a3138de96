/*
 * Sorts image and video beans by descending getDate value, by swapping the operands of compareTo.
 */
package flc.ast.utils;

import flc.ast.bean.MyImgAndVideoBean;

import java.util.Comparator;

public class DateComparator implements Comparator<MyImgAndVideoBean> {

  @Override
  public int compare(MyImgAndVideoBean bean1, MyImgAndVideoBean bean2) {
    return bean2.getDate().compareTo(bean1.getDate());
  }
}
