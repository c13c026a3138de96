/*
 * Bottom sheet for entering a new name, with an optional suffix label set through the public
 * suffix field before the view is built. Cancel just closes it. Confirm trims the input and, if
 * the result is not blank and a listener is set, closes the sheet and passes the trimmed name on.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.DialogInputNameStyle1Binding;

import stark.common.basic.base.BaseSmartDialog;

public class RenameStyleDialog extends BaseSmartDialog<DialogInputNameStyle1Binding> implements View.OnClickListener {
    public String suffix;
    private RenameListener listener;

    public RenameStyleDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_input_name_style1;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        // With no suffix, the layout's default text stays in place.
        if (!TextUtils.isEmpty(suffix)) {
            mDataBinding.tvSuffix.setText(suffix);
        }
        // The name field also forwards clicks here, but onClick has no case for its id, so they
        // are ignored.
        mDataBinding.etName.setOnClickListener(this);
        mDataBinding.ivCancel.setOnClickListener(this);
        mDataBinding.ivConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.ivConfirm:
                // The emptiness check runs on the trimmed text, so input made only of spaces
                // is refused like empty input.
                if (!TextUtils.isEmpty(mDataBinding.etName.getText().toString().trim())) {
                    // Without a listener, a valid confirm does nothing and the sheet stays open.
                    if (listener != null) {
                        dismiss();
                        listener.rename(mDataBinding.etName.getText().toString().trim());
                    }
                } else {
                    // Blank input keeps the sheet open and shows a hint instead.
                    ToastUtils.showShort(getContext().getString(R.string.please_input_file_name));
                }
                break;
        }
    }

    /**
     * Receives the trimmed, non-empty name.
     */
    public interface RenameListener {
        void rename(String content);
    }

    public void setListener(RenameListener listener) {
        this.listener = listener;
    }
}
