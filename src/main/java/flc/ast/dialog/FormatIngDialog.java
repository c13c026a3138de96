/*
 * Bottom progress sheet whose title and description come from public fields set before the view is
 * built; empty values keep the layout's own text. initView exposes the count text and the seek bar
 * through public fields, so callers can update progress directly.
 */
package flc.ast.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.DialogFormatIngStyleBinding;

import stark.common.basic.base.BaseSmartDialog;

public class FormatIngDialog extends BaseSmartDialog<DialogFormatIngStyleBinding> {
    public String title;
    public String desc;
    public boolean hasSuccess;
    public TextView tvProgress;
    public SeekBar mSbProgress;

    public FormatIngDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_format_ing_style;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View view) {
        if (!TextUtils.isEmpty(title)) mDataBinding.tvTitle.setText(title);
        if (!TextUtils.isEmpty(desc)) mDataBinding.tvDesc.setText(desc);
        tvProgress = mDataBinding.tvCount;
        mSbProgress = mDataBinding.sbProgress;
    }

    @Override
    public void dismiss() {
        if (hasSuccess) {
            super.dismiss();
        }
    }
}
