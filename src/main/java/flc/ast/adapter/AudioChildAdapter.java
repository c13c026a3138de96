/*
 * Binds audio file rows, showing the name and size taken from the path in each ChildBean. The
 * highlight follows selectedPosition, and the selector appears only in edit mode, where selectAll
 * forces it on for every row.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ChildBean;
import flc.ast.databinding.ItemRvChildAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class AudioChildAdapter extends BaseDBRVAdapter<ChildBean, ItemRvChildAudioStyleBinding> {

    /**
     * The row at this position hides vBg. The default of 0 applies to the first row until the
     * owner changes it.
     */
    public int selectedPosition;
    public boolean isEditMode;
    public boolean selectAll;

    public AudioChildAdapter() {
        super(R.layout.item_rv_child_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChildAudioStyleBinding> holder, ChildBean item) {
        super.convert(holder, item);
        ItemRvChildAudioStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(FileUtils.getFileName(item.getPath()));
        dataBinding.tvSize.setText(FileUtils.getSize(item.getPath()));
        dataBinding.vBg.setVisibility(selectedPosition == holder.getAdapterPosition() ? View.GONE : View.VISIBLE);
        if (isEditMode) {
            // The item's own flag is applied first, so clearing selectAll restores each row's real
            // state on the next bind.
            dataBinding.ivSelector.setSelected(item.isSelected());
            dataBinding.ivSelector.setVisibility(View.VISIBLE);
            if (selectAll) {
                dataBinding.ivSelector.setSelected(true);
            }
        } else {
            dataBinding.ivSelector.setVisibility(View.GONE);
        }
    }
}
