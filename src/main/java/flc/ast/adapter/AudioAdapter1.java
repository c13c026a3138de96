/*
 * Binds audio rows with a name, a time text, and a selector that appears only in edit mode and
 * mirrors each AudioBean's own selected flag.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.ItemRvChooseAudioStyleBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.media.bean.AudioBean;

public class AudioAdapter1 extends BaseDBRVAdapter<AudioBean, ItemRvChooseAudioStyleBinding> {

    /**
     * Read on each bind, so toggling it needs a rebind to show or hide the selectors.
     */
    public boolean isEditMode;

    public AudioAdapter1() {
        super(R.layout.item_rv_choose_audio_style, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemRvChooseAudioStyleBinding> holder, AudioBean item) {
        super.convert(holder, item);
        ItemRvChooseAudioStyleBinding dataBinding = holder.getDataBinding();
        dataBinding.tvName.setText(item.getName());
        // Shows the file's last-modified time from FileUtils formatted with the "mm:ss" pattern,
        // so only its minutes and seconds appear.
        dataBinding.tvDuration.setText(TimeUtils.millis2String(FileUtils.getFileLastModified(item.getPath()), "mm:ss"));
        dataBinding.ivSelector.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        dataBinding.ivSelector.setSelected(item.isSelected());
    }
}
