/*
 * Holds the ten views of the video format layout, each set once in the constructor: two
 * StkRelativeLayout containers, seven texts including tvStart and the tvFormat, tvCodeRate,
 * tvFrameRate and tvResolute values, and a GSYVideoPlayer StandardGSYVideoPlayer.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityVideoFormatBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRelativeLayout rlContainer5;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvCodeRate;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final TextView tvFrameRate;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvResolute;
    @NonNull
    public final TextView tvStart;
    /**
     * The player view, exposed directly like the other views.
     */
    @NonNull
    public final StandardGSYVideoPlayer videoPlayer;

    /**
     * Parameters are positional. With seven TextViews in a row, a reordering would still compile
     * but attach the wrong views.
     */
    public ActivityVideoFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout rlContainer1, StkRelativeLayout rlContainer5, TextView tvBack, TextView tvCodeRate, TextView tvFormat, TextView tvFrameRate, TextView tvName, TextView tvResolute, TextView tvStart, StandardGSYVideoPlayer videoPlayer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlContainer1 = rlContainer1;
        this.rlContainer5 = rlContainer5;
        this.tvBack = tvBack;
        this.tvCodeRate = tvCodeRate;
        this.tvFormat = tvFormat;
        this.tvFrameRate = tvFrameRate;
        this.tvName = tvName;
        this.tvResolute = tvResolute;
        this.tvStart = tvStart;
        this.videoPlayer = videoPlayer;
    }
}
