/*
 * Binds ImageItem rows of a media grid: each row loads item.path into a thumbnail, shows a length
 * label only when the path does not decode as an image, and shows a selection mark only while
 * selectMode is on. The adapter registers its two providers at construction.
 * ImgAndVideoItemProvider reads the adapter's selectMode field on every bind, so setting that
 * field has no visible effect until rows are bound again.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ImageItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.RxUtil;

/**
 * 图片和视频管理,图片和视频条目适配器
 */
public class ImgAndVideoItemAdapter extends StkProviderMultiAdapter<ImageItem> {
    //是否处于编辑模式
    public boolean selectMode;

    /**
     * ImgAndVideoItem条目布局
     */
    public class ImgAndVideoItemProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_img_and_video_item;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            ImageItem item = (ImageItem) o;
            //显示图片和视频
            Glide.with(getContext()).load(item.path).into((ImageView) baseViewHolder.getView(R.id.ivIAVIItemImg));
            // Only the size header is read. Any path that cannot be decoded as a bitmap is treated
            // as a video, including a missing file.
            boolean isImg = ImageUtils.isImage(item.path);
            if (isImg) {
                // Both branches set the length label's visibility because holders are reused, and
                // a holder last used for a video would otherwise keep its label showing over an
                // image.
                baseViewHolder.getView(R.id.tvIAVIItemLength).setVisibility(View.GONE);
            } else {
                // convert never sets the length text itself; it only makes the label visible and
                // passes this provider, the item and the holder to ImgAndVideoCheckTask through
                // RxUtil.create.
                baseViewHolder.getView(R.id.tvIAVIItemLength).setVisibility(View.VISIBLE);
                //视频的长度时间需要耗时操作，
                RxUtil.create(new ImgAndVideoCheckTask(this, item, baseViewHolder));
            }
            //判断是否处于编辑,更换图片
            if (selectMode) {
                //显示编辑视图
                baseViewHolder.getView(R.id.ivIAVIItemSel).setVisibility(View.VISIBLE);
                // item.selected picks the checked or unchecked drawable, but it is read only while
                // selectMode is true, so selection flags are kept without being shown after edit
                // mode ends.
                if (item.selected) {//选中
                    baseViewHolder.setImageResource(R.id.ivIAVIItemSel, R.drawable.axuanzhong);
                } else {//没有选中
                    baseViewHolder.setImageResource(R.id.ivIAVIItemSel, R.drawable.aweixuanzhong);
                }
            } else {
                //不编辑-隐藏子view
                baseViewHolder.getView(R.id.ivIAVIItemSel).setVisibility(View.GONE);
            }
        }
    }

    public ImgAndVideoItemAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(125));
        addItemProvider(new ImgAndVideoItemProvider());
    }
}
