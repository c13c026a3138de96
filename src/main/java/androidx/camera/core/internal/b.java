package androidx.camera.core.internal;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import com.thanosfisherman.wifiutils.h$b;

import java.util.List;

/**
 * A Consumer that holds a target and a value. The tag picks how the accepted object uses them.
 */
public final class b implements Consumer {
    public final int tag;
    public final Object target;
    public final Object value;

    public b(Surface surface, SurfaceTexture surfaceTexture) {
        this.tag = 0;
        this.target = surface;
        this.value = surfaceTexture;
    }

    @Override // androidx.core.util.Consumer
    public void accept(Object obj) {
        switch (this.tag) {
            case 0:
                // Passes the surface and its texture on together with the request's result.
                CameraUseCaseAdapter.b((Surface) this.target, (SurfaceTexture) this.value, (SurfaceRequest.Result) obj);
                return;
            default: {
                h$b owner = (h$b) this.target;
                List values = (List) this.value;
                com.thanosfisherman.wifiutils.wifiConnect.b connect = (com.thanosfisherman.wifiutils.wifiConnect.b) obj;
                // Stores what connect.a returns for the list on the owner's outer instance.
                owner.this$0.l = connect.a(values);
                return;
            }
        }
    }
}
