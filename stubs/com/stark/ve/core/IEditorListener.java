// Stand-in for the vendor's video-editing callback (com.stark.ve, not served by any registry); called on the main thread.
package com.stark.ve.core;

public interface IEditorListener {
    void onProgress(int progress);

    void onFailed(String msg);

    void onSuccess(String outPath);
}
