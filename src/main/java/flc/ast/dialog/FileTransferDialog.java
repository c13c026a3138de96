/*
 * Bottom sheet that offers five kinds of content to transfer and reports the chosen kind to a
 * listener. Each option view gets this dialog as its click handler. onClick dismisses the sheet
 * first and then calls the matching TransferListener method; when no listener was set, it only
 * dismisses. Tapping outside also closes it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.DialogTransferStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class FileTransferDialog extends BaseSmartDialog<DialogTransferStyleBinding> implements View.OnClickListener {

    private TransferListener listener;

    public FileTransferDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_transfer_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        mDataBinding.tvApp.setOnClickListener(this);
        mDataBinding.tvPicture.setOnClickListener(this);
        mDataBinding.tvVideo.setOnClickListener(this);
        mDataBinding.tvAudio.setOnClickListener(this);
        mDataBinding.tvApp.setOnClickListener(this);
        mDataBinding.tvContact.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view id fall through with no effect and leave the sheet open.
        switch (v.getId()) {
            case R.id.tvAudio:
                dismiss();
                if (listener != null) {
                    listener.audio();
                }
                break;
            case R.id.tvApp:
                dismiss();
                if (listener != null) {
                    listener.app();
                }
                break;
            case R.id.tvPicture:
                dismiss();
                if (listener != null) {
                    listener.picture();
                }
                break;
            case R.id.tvVideo:
                dismiss();
                if (listener != null) {
                    listener.video();
                }
                break;
            case R.id.tvContact:
                dismiss();
                if (listener != null) {
                    listener.contact();
                }
                break;
        }
    }

    /**
     * One callback per option; which method fires depends only on the id of the tapped view.
     */
    public interface TransferListener {

        void app();

        void picture();

        void video();

        void audio();

        void contact();
    }

    /**
     * Can be set before or after showing, since onClick reads the field at click time; with null,
     * the options only close the sheet.
     */
    public void setListener(TransferListener listener) {
        this.listener = listener;
    }
}
