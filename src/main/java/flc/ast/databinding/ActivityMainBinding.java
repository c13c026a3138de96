/*
 * Holds the main screen's container and three tab texts, each assigned once in the constructor.
 * MainActivity swaps pages into flContainer and toggles the selected state of the tabs.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final TextView tvFormat;
    @NonNull
    public final TextView tvManager;
    @NonNull
    public final TextView tvTransfer;

    /**
     * Views arrive by position from ActivityMainBindingImpl, whose argument order must match this
     * parameter list.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer, TextView tvFormat, TextView tvManager, TextView tvTransfer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flContainer = flContainer;
        this.tvFormat = tvFormat;
        this.tvManager = tvManager;
        this.tvTransfer = tvTransfer;
    }
}
