// Plain stand-in for GSYVideoPlayer's video view (a renderer, not served here): checks the file, reports prepared or error, draws no video.
package com.shuyu.gsyvideoplayer.video;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.io.File;

public class StandardGSYVideoPlayer extends FrameLayout {
    private final ImageView mBackButton;
    private final ImageView mFullscreenButton;
    private VideoAllCallBack mVideoAllCallBack;
    private String mUrl;
    private boolean mPlaying;
    private boolean mPaused;

    public StandardGSYVideoPlayer(Context context) {
        this(context, null);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackButton = new ImageView(context);
        addView(mBackButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        mFullscreenButton = new ImageView(context);
        addView(mFullscreenButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public boolean setUp(String url, boolean cacheWithPlay, File cachePath, String title) {
        mUrl = url;
        return true;
    }

    public void setLooping(boolean looping) {
        // nothing is played, so there is nothing to loop
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    /** Opens the source off the caller's turn and reports onPrepared, or onPlayError when it cannot be read. */
    public void startPlayLogic() {
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean ok = mUrl != null && new File(mUrl).canRead();
            if (ok) {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(mUrl);
                } catch (RuntimeException e) {
                    ok = false;
                } finally {
                    try {
                        retriever.release();
                    } catch (Exception ignored) {
                    }
                }
            }
            mPlaying = ok;
            if (mVideoAllCallBack == null) return;
            if (ok) {
                mVideoAllCallBack.onPrepared(mUrl);
            } else {
                mVideoAllCallBack.onPlayError(mUrl);
            }
        });
    }

    public boolean isInPlayingState() {
        return mPlaying;
    }

    public void onVideoPause() {
        mPaused = mPlaying;
        mPlaying = false;
    }

    /** Goes on with a paused playback; nothing else is started. */
    public void onVideoResume() {
        mPlaying = mPlaying || mPaused;
        mPaused = false;
    }

    /** Stops for good: no playback and no more callbacks. */
    public void release() {
        mPlaying = false;
        mPaused = false;
        mVideoAllCallBack = null;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }
}
