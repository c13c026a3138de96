/*
 * Holds final, non-null references to four views: a CameraX PreviewView, a ViewfinderView from the
 * com.king.zxing package, an ImageView and a TextView. A subclass finds them and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

public abstract class ActivityFileScanQrBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFlashlight;
    @NonNull
    public final PreviewView previewView;
    @NonNull
    public final TextView tvBack;
    @NonNull
    public final ViewfinderView viewfinderView;

    public ActivityFileScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFlashlight, PreviewView previewView, TextView tvBack, ViewfinderView viewfinderView) {
        // The base class takes the component, the root and the observed-field count first. The
        // four views are then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFlashlight = ivFlashlight;
        this.previewView = previewView;
        this.tvBack = tvBack;
        this.viewfinderView = viewfinderView;
    }

}
