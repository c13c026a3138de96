/*
 * Shows send progress for the shared TransferableSendManager: initView registers this dialog as
 * its send listener, and each onCompleteCount call resizes and advances the progress bar. The
 * dialog can't be closed until a count reports every item done. Then it sets hasSuccess, closes
 * itself and calls the optional SendCompleteListener given through setListener.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.stark.file.transfer.core.Transferable;
import com.stark.file.transfer.core.TransferableSendManager;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.DialogProgressStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class SendProgressDialog extends BaseSmartDialog<DialogProgressStyleBinding>
    implements TransferableSendManager.ISendListener {

  /**
   * Set only when a count reports every item complete; it decides whether dismiss may close the
   * dialog.
   */
  public boolean hasSuccess;
  private SendCompleteListener listener;

  public SendProgressDialog(@NonNull Context context) {
    super(context);
  }

  /**
   * Any dismiss before success is ignored, so the dialog stays up while sending.
   */
  public void dismiss() {
    if (hasSuccess) {
      super.dismiss();
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_progress_style;
  }

  @Override
  public void initView(View contentView) {
    mDataBinding.tvTitle.setText(R.string.file_transfer_text);
    TransferableSendManager instance = TransferableSendManager.getInstance();
    instance.setSendListener(this);
    // Per-item results are not acted on; only the totals in onCompleteCount drive this dialog.
    instance.setSendListener1(
        new TransferableSendManager.ISendListener1() {
          @Override
          public void onCompleteItem(Transferable transferable, boolean success) {}
        });
  }

  @Override
  public void onCompleteCount(int all, int complete) {
    mDataBinding.sbProgress.setMax(all);
    mDataBinding.sbProgress.setProgress(complete);

    // With all and complete both 0 this also counts as finished.
    if (all == complete) {
      // The flag must be set before dismiss, or the override above ignores the call and the dialog
      // stays open.
      hasSuccess = true;
      dismiss();
      if (listener != null) {
        // The listener belongs to the QR send screen: it leaves it and opens the transfer record.
        listener.complete();
      }
    }
  }

  public void setListener(SendCompleteListener listener) {
    this.listener = listener;
  }

  public interface SendCompleteListener {
    void complete();
  }
}
