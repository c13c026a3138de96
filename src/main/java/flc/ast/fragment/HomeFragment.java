/*
 * Runs the transfer page, whose three buttons send, receive and show records. Send opens a
 * FileTransferDialog whose listener starts one activity per category; every category except apps
 * waits until withPermission obtains the matching permission. Receive likewise needs the camera
 * before the QR scanner opens, and records open directly. Clicks that FastClickUtil flags as too
 * fast are dropped before any of this.
 */
package flc.ast.fragment;

import android.Manifest;
import android.view.View;

import cszy.sjklj.kjdhhb.R;

import flc.ast.activity.AppActivity;
import flc.ast.activity.AudioActivity;
import flc.ast.activity.ContactActivity;
import flc.ast.activity.FileScanQrActivity;
import flc.ast.activity.FileTransferRecordActivity;
import flc.ast.activity.PicVideoActivity;
import flc.ast.databinding.FragmentHomeBinding;
import flc.ast.dialog.FileTransferDialog;

import stark.common.basic.base.BaseNoModelFragment;
import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Page 1, transfer: send (choose a category), receive (scan the sender's QR code), records.
 */
public class HomeFragment extends BaseNoModelFragment<FragmentHomeBinding> {

  @Override
  public int onCreate() {
    return R.layout.fragment_home;
  }

  @Override
  public void initView() {
    mDataBinding.tvSend.setOnClickListener(this);
    mDataBinding.tvReceive.setOnClickListener(this);
    mDataBinding.tvRecord.setOnClickListener(this);
  }

  @Override
  public void initData() {
  }

  @Override
  public void onClick(View v) {
    if (FastClickUtil.isFastClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.tvSend:
        // A new dialog and listener are built on each tap, so no state carries over between sends.
        FileTransferDialog dialog = new FileTransferDialog(mContext);
        dialog.setListener(
            new FileTransferDialog.TransferListener() {
              @Override
              public void app() {
                startActivity(AppActivity.class);
              }

              @Override
              public void picture() {
                // Pictures and videos open the same activity; only the number passed differs, 1
                // here and 2 in video().
                withPermission("stark.permission.ACCESS_IMAGE_VIDEO", () -> PicVideoActivity.start(mContext, 1));
              }

              @Override
              public void video() {
                withPermission("stark.permission.ACCESS_IMAGE_VIDEO", () -> PicVideoActivity.start(mContext, 2));
              }

              @Override
              public void audio() {
                withPermission("stark.permission.ACCESS_AUDIO", () -> startActivity(AudioActivity.class));
              }

              @Override
              public void contact() {
                withPermission(Manifest.permission.READ_CONTACTS, () -> startActivity(ContactActivity.class));
              }
            });
        dialog.show();
        break;
      case R.id.tvReceive:
        withPermission(Manifest.permission.CAMERA, () -> startActivity(FileScanQrActivity.class));
        break;
      case R.id.tvRecord:
        FileTransferRecordActivity.start(mContext, true);
        break;
      default:
        // Ids other than the three buttons go to the base fragment's handler.
        super.onClick(v);
        break;
    }
  }

  /**
   * Requests the permission with the transfer tip as the reason shown. onGranted runs only from
   * the granted callback, so a refusal leaves the page as it is, with no message from this method.
   */
  private void withPermission(String permission, Runnable onGranted) {
    StkPermissionHelper.permission(permission)
        .reqPermissionDesc(getString(R.string.transfer_req_tips))
        .callback(
            new StkPermissionHelper.ACallback() {
              @Override
              public void onGranted() {
                onGranted.run();
              }
            })
        .request();
  }

  @Override
  public int getPageType() {
    return 1;
  }
}
