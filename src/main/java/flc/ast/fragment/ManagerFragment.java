/*
 * Shows internal storage figures and five entries to category managers. initData reads the
 * internal memory StatFs once and fills a free-space label and a total-and-used description.
 * initView wires five tiles to onClick. After the fast-click filter, each tile except the app
 * entry requests a permission and opens its screen only from onGranted. Pictures and videos share
 * PicVideoManagerActivity and differ only by its boolean argument.
 */
package flc.ast.fragment;

import android.os.StatFs;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;

import cszy.sjklj.kjdhhb.R;

import flc.ast.activity.AppManagerActivity;
import flc.ast.activity.AudioManagerActivity;
import flc.ast.activity.DocManagerActivity;
import flc.ast.activity.PicVideoManagerActivity;
import flc.ast.databinding.FragmentManagerBinding;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.device.StorageUtil;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StatusBarUtils;
import stark.common.basic.utils.StkPermissionHelper;

public class ManagerFragment extends BaseNoModelFragment<FragmentManagerBinding> {

  @Override
  public int onCreate() {
    return R.layout.fragment_manager;
  }

  @Override
  public void initData() {
    StatFs statFs = StorageUtil.getInternalMemory();
    // Used bytes are total minus available: for example, 128 GB total with 48 GB available gives
    // 80 GB used.
    long used = statFs.getTotalBytes() - statFs.getAvailableBytes();
    long total = statFs.getTotalBytes();

    // total - used equals the available bytes, so this label shows free space; the 0 passed to
    // byte2FitMemorySize asks for no decimal places.
    mDataBinding.tvUse.setText(ConvertUtils.byte2FitMemorySize(total - used, 0));
    // Built from three string resources around the total and used sizes, so the surrounding
    // wording comes from the resources.
    mDataBinding.tvDesc.setText(
        getString(R.string.all_storage_text_1)
            + ConvertUtils.byte2FitMemorySize(total, 0)
            + getString(R.string.all_storage_text_2)
            + ConvertUtils.byte2FitMemorySize(used, 0)
            + getString(R.string.all_storage_text_3));
  }

  @Override
  public void initView() {
    EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.rlContainer1);
    EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.rlContainer5);

    mDataBinding.llBg.setPadding(
        0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
    mDataBinding.flPic.setOnClickListener(this);
    mDataBinding.flVideo.setOnClickListener(this);
    mDataBinding.flAudio.setOnClickListener(this);
    mDataBinding.flDoc.setOnClickListener(this);
    mDataBinding.flApp.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    if (FastClickUtil.isFastClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.flAudio:
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO")
            .reqPermissionDesc(getString(R.string.local_audio_req_tips))
            .callback(
                new StkPermissionHelper.ACallback() {
                  @Override
                  public void onGranted() {
                    // Opened only after audio access is granted; a denial leaves the user on this
                    // page.
                    startActivity(AudioManagerActivity.class);
                  }
                })
            .request();
        break;
      case R.id.flPic:
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.pic_manager_req_tips))
            .callback(
                new StkPermissionHelper.ACallback() {
                  @Override
                  public void onGranted() {
                    // Pictures and videos open the same screen with the same permission and differ
                    // only in this flag, false here and true for flVideo.
                    PicVideoManagerActivity.start(mContext, false);
                  }
                })
            .request();
        break;
      case R.id.flVideo:
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.video_storage_req_tips))
            .callback(
                new StkPermissionHelper.ACallback() {
                  @Override
                  public void onGranted() {
                    PicVideoManagerActivity.start(mContext, true);
                  }
                })
            .request();
        break;
      case R.id.flDoc:
        // Documents need the manage-external-storage permission rather than image or video access.
        StkPermissionHelper.reqManageExternalStoragePermission()
            .reqPermissionDesc(getString(R.string.doc_req_tips))
            .callback(
                new StkPermissionHelper.ACallback() {
                  @Override
                  public void onGranted() {
                    startActivity(DocManagerActivity.class);
                  }
                })
            .request();
        break;
      case R.id.flApp:
        // The app entry opens directly, with no permission request.
        startActivity(AppManagerActivity.class);
        break;
      default:
        super.onClick(v);
        break;
    }
  }

  @Override
  public int getPageType() {
    return 3;
  }
}
