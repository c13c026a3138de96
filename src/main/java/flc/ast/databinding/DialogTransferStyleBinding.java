/*
 * Gives typed, non-null access to five StkTextView options in a transfer dialog: app, audio,
 * contact, picture and video. A subclass supplies each view once through the constructor, after
 * the base class receives the observed field count.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogTransferStyleBinding extends ViewDataBinding {

    @NonNull
    public final StkTextView tvApp;
    @NonNull
    public final StkTextView tvAudio;
    @NonNull
    public final StkTextView tvContact;
    @NonNull
    public final StkTextView tvPicture;
    @NonNull
    public final StkTextView tvVideo;

    public DialogTransferStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
            , StkTextView tvApp
            , StkTextView tvAudio
            , StkTextView tvContact
            , StkTextView tvPicture
            , StkTextView tvVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvApp = tvApp;
        this.tvAudio = tvAudio;
        this.tvContact = tvContact;
        this.tvPicture = tvPicture;
        this.tvVideo = tvVideo;
    }

}
