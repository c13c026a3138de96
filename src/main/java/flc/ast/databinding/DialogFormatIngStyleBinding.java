/*
 * Declares the typed view holder for a dialog with one SeekBar and three TextViews; a concrete
 * subclass finds those views and passes them to the constructor, which hands the binding setup to
 * ViewDataBinding and then keeps each view in a final field.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFormatIngStyleBinding extends ViewDataBinding {
    @NonNull
    public final SeekBar sbProgress;
    @NonNull
    public final TextView tvCount;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvTitle;

    public DialogFormatIngStyleBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar sbProgress, TextView tvCount, TextView tvDesc, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sbProgress = sbProgress;
        this.tvCount = tvCount;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }
}
