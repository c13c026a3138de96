/*
 * Gives typed, non-null access to a fragment layout with five FrameLayout category entries (app,
 * audio, doc, picture, video), a background LinearLayout, two StkRelativeLayout containers and two
 * text views. A subclass supplies all ten views once through the constructor. The base class is
 * built first with the root and observed field count, and only then are the fields assigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentManagerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout flApp;
    @NonNull
    public final FrameLayout flAudio;
    @NonNull
    public final FrameLayout flDoc;
    @NonNull
    public final FrameLayout flPic;
    @NonNull
    public final FrameLayout flVideo;
    @NonNull
    public final LinearLayout llBg;
    @NonNull
    public final StkRelativeLayout rlContainer1;
    @NonNull
    public final StkRelativeLayout rlContainer5;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvUse;

    public FragmentManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout flApp
            , FrameLayout flAudio
            , FrameLayout flDoc
            , FrameLayout flPic
            , FrameLayout flVideo
            , LinearLayout llBg
            , StkRelativeLayout rlContainer1
            , StkRelativeLayout rlContainer5
            , TextView tvDesc
            , TextView tvUse
    ) {
        // The base class must be constructed before any field can be assigned. After this, each
        // view reference stays fixed for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.flApp = flApp;
        this.flAudio = flAudio;
        this.flDoc = flDoc;
        this.flPic = flPic;
        this.flVideo = flVideo;
        this.llBg = llBg;
        this.rlContainer1 = rlContainer1;
        this.rlContainer5 = rlContainer5;
        this.tvDesc = tvDesc;
        this.tvUse = tvUse;
    }

}
