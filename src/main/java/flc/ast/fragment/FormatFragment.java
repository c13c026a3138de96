/*
 * A tab page with two entries. The start button asks for image and video access and, once it is
 * granted, opens PicVideoActivity with the value 3. The record button opens ChangeRecordActivity.
 * Both buttons share onClick, which drops rapid repeat taps.
 */
package flc.ast.fragment;

import android.view.View;

import cszy.sjklj.kjdhhb.R;

import flc.ast.activity.ChangeRecordActivity;
import flc.ast.activity.PicVideoActivity;
import flc.ast.databinding.FragmentFormatBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class FormatFragment extends BaseNoModelFragment<FragmentFormatBinding> {

  @Override
  public int onCreate() {
    return R.layout.fragment_format;
  }

  @Override
  public void initData() {
    // Attached here, while ivRecord is attached in initView; both reach the same onClick.
    mDataBinding.ivStart.setOnClickListener(this);
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer1);
    EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlContainer5);

    // Pads the top by the status bar height so the content starts below the bar.
    mDataBinding.llBg.setPadding(
        0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
    mDataBinding.ivRecord.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    // Dropping fast repeat taps keeps a double tap from opening two screens or two permission
    // prompts.
    if (FastClickUtil.isFastClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.ivRecord:
        startActivity(ChangeRecordActivity.class);
        break;
      case R.id.ivStart:
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.video_format_req_tips))
            .callback(
                new StkPermissionHelper.ACallback() {
                  @Override
                  public void onGranted() {
                    // Runs only after access is granted; on denial nothing opens.
                    PicVideoActivity.start(mContext, 3);
                  }
                })
            .request();
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  @Override
  public int getPageType() {
    return 2;
  }
}
