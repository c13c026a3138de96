/*
 * Binds date groups of images and videos. Each row has a header and its own three-column grid of
 * ImageItem entries. In edit mode, a tap on a cell does four things: it toggles that item's
 * selected flag, recomputes the group's select flag, updates the header selector icon, and reports
 * the tapped path with the group's selected count to selectListener. Outside edit mode the tap
 * opens the file. The owner toggles isEditMode and must rebind rows for icons and grids to follow.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ImageItem;
import flc.ast.bean.MyImgAndVideoBean;
import flc.ast.databinding.ItemImgAndVideoBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.basic.utils.IntentUtil;

public class AlbumAdapter1 extends BaseDBRVAdapter<MyImgAndVideoBean, ItemImgAndVideoBinding> {

    /**
     * Read at bind time and again inside the click handler. A change therefore affects taps at
     * once, but affects the selector icon and the grid's selectMode only after a rebind.
     */
    public boolean isEditMode = false;
    /**
     * Must be set before any edit-mode tap. It receives the tapped path and the number of selected
     * items in that same group only, not across all groups.
     */
    public AlbumSelectListener selectListener;

    public AlbumAdapter1() {
        super(R.layout.item_img_and_video, 0);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ItemImgAndVideoBinding> holder, MyImgAndVideoBean item) {
        ItemImgAndVideoBinding dataBinding = holder.getDataBinding();
        // The header is the date followed by the group size, e.g. a group of 7 items shows the
        // date then "  (7)".
        dataBinding.textView.setText(item.getDate() + "  (" + item.getList().size() + ")");
        dataBinding.recycleView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // A new grid adapter is made on every bind, so selection lives only in the ImageItem
        // flags, not in the adapter.
        ImgAndVideoItemAdapter itemAdapter = new ImgAndVideoItemAdapter();
        dataBinding.recycleView.setAdapter(itemAdapter);
        itemAdapter.selectMode = isEditMode;
        itemAdapter.setList(item.getList());
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (isEditMode) {
                    if (itemAdapter.getItem(position).selected) {
                        itemAdapter.getItem(position).selected = false;
                    } else {
                        itemAdapter.getItem(position).selected = true;
                    }
                    itemAdapter.notifyItemChanged(position);
                    // The group counts as selected only while every item in it is selected
                    item.setSelect(true);
                    dataBinding.imageView.setImageResource(R.drawable.axuanzhong);
                    for (ImageItem imgVideoDTO : item.getList()) {
                        if (!imgVideoDTO.selected) {
                            item.setSelect(false);
                            dataBinding.imageView.setImageResource(R.drawable.aweixuanzhong);
                        }
                    }
                    // Example: in a group of 4 with 2 selected, tapping an unselected cell makes
                    // this count 3 and leaves the group flag false.
                    int i = 0;
                    for (ImageItem imgVideoDTO : item.getList()) {
                        if (imgVideoDTO.selected) {
                            i++;
                        }
                    }

                    selectListener.onSelected(itemAdapter.getItem(position).path, i);
                } else {
                    IntentUtil.openDoc(getContext(), itemAdapter.getItem(position).path);
                }
            }
        });
        if (isEditMode) {
            dataBinding.imageView.setVisibility(View.VISIBLE);
            if (item.isSelect()) {
                dataBinding.imageView.setImageResource(R.drawable.axuanzhong);
            } else {
                dataBinding.imageView.setImageResource(R.drawable.aweixuanzhong);
            }
        } else {
            dataBinding.imageView.setVisibility(View.GONE);
        }
    }

    public interface AlbumSelectListener {
        void onSelected(String dir, int size);
    }
}
