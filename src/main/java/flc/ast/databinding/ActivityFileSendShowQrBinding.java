/*
 * Abstract binding for a layout with a QR image, name, size and time texts, and a back text. It
 * only holds these views, which its subclass finds and passes in by position.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityFileSendShowQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivQrCode;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvSize;
    @NonNull
    public final TextView tvTime;

    /**
     * Hands the component, root and local field count to ViewDataBinding before it stores the
     * views.
     */
    public ActivityFileSendShowQrBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQrCode, TextView tvBack, TextView tvName, TextView tvSize, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
        this.tvBack = tvBack;
        this.tvName = tvName;
        this.tvSize = tvSize;
        this.tvTime = tvTime;
    }
}
