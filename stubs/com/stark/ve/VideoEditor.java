// Stand-in for the vendor's video-editing module entry point (com.stark.ve, not served by any registry).
package com.stark.ve;

import com.stark.ve.core.epeditor.EpVideoEditor;

public class VideoEditor {
    public static EpVideoEditor editor = new EpVideoEditor();
}
