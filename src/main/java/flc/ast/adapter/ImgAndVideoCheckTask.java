package flc.ast.adapter;

import android.media.MediaMetadataRetriever;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cszy.sjklj.kjdhhb.R;

import flc.ast.bean.ImageItem;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.Locale;

import stark.common.basic.utils.RxUtil;

/**
 * Reads a video's length in the background and shows it as mm:ss in the item's tvIAVIItemLength.
 */
public class ImgAndVideoCheckTask implements RxUtil.Callback<Long> {

    private final ImgAndVideoItemAdapter.ImgAndVideoItemProvider mProvider;
    private final ImageItem mItem;
    private final BaseViewHolder mHolder;

    public ImgAndVideoCheckTask(ImgAndVideoItemAdapter.ImgAndVideoItemProvider provider, ImageItem item, BaseViewHolder holder) {
        mProvider = provider;
        mItem = item;
        mHolder = holder;
    }

    @Override
    public void doBackground(ObservableEmitter<Long> emitter) {
        long duration = 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(mItem.path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (value != null) duration = Long.parseLong(value);
            retriever.release();
        } catch (Exception e) {
            // not a readable video: its length shows as 00:00
            e.printStackTrace();
        }
        emitter.onNext(duration);
    }

    @Override
    public void accept(Long duration) {
        // The row may have been recycled for another item meanwhile.
        if (mProvider.getAdapter().getItemOrNull(mHolder.getAdapterPosition()) != mItem) return;
        long seconds = duration / 1000;
        mHolder.setText(R.id.tvIAVIItemLength, String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }
}
