package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.ViewDataBinding;

import com.king.zxing.ViewfinderView;

/**
 * Abstract binding for a layout holding a camera PreviewView, a ViewfinderView, a back TextView
 * and a flashlight ImageView.
 */
public abstract class ActivityFileScanQrBinding extends ViewDataBinding {
    public ActivityFileScanQrBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivFlashlight, PreviewView previewView, TextView tvBack, ViewfinderView viewfinderView) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
