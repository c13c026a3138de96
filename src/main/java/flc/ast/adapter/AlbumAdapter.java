package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.stark.picselect.entity.SelectMediaEntity;

import cszy.sjklj.kjdhhb.R;

import flc.ast.databinding.ItemAlbumBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

/**
 * Grid of pictures or videos to pick from. A checked item always shows its check mark; isEditMode shows the
 * empty mark on unchecked items too.
 */
public class AlbumAdapter extends BaseDBRVAdapter<SelectMediaEntity, ItemAlbumBinding> {

    public boolean isEditMode;

    public AlbumAdapter() {
        super(R.layout.item_album, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemAlbumBinding> holder, SelectMediaEntity item) {
        super.convert(holder, item);
        ItemAlbumBinding dataBinding = holder.getDataBinding();
        Glide.with(getContext()).load(item.getPath()).into(dataBinding.ivImage);
        dataBinding.ivSelector.setVisibility(isEditMode || item.isChecked() ? View.VISIBLE : View.GONE);
        dataBinding.ivSelector.setImageResource(item.isChecked() ? R.drawable.axuanzhong : R.drawable.aweixuanzhong);
    }
}
