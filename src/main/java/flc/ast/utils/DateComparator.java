package flc.ast.utils;

import flc.ast.bean.MyImgAndVideoBean;

import java.util.Comparator;

public class DateComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    MyImgAndVideoBean bean1 = (MyImgAndVideoBean) o1;
    MyImgAndVideoBean bean2 = (MyImgAndVideoBean) o2;
    // The arguments are swapped so that later dates sort first.
    return bean2.getDate().compareTo(bean1.getDate());
  }
}
