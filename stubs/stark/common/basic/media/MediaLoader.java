// Stand-in for the stark framework's media store loader (stark.common.basic.media.MediaLoader).
package stark.common.basic.media;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stark.common.basic.media.bean.AudioBean;

/**
 * Queries the MediaStore through the ContentResolver. Call it off the main thread.
 */
public class MediaLoader {

    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.DATA};

    public static List<AudioBean> loadAudio() {
        List<AudioBean> list = new ArrayList<>();
        for (MediaInfo info : query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, null)) {
            list.add(new AudioBean(info.getName(), info.getPath(), info.getUri()));
        }
        return list;
    }

    /**
     * The files whose mime type is one of mimeTypes.
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        if (mimeTypes == null || mimeTypes.isEmpty()) return new ArrayList<>();
        String[] marks = new String[mimeTypes.size()];
        Arrays.fill(marks, "?");
        String selection = MediaStore.MediaColumns.MIME_TYPE + " IN (" + TextUtils.join(",", marks) + ")";
        return query(MediaStore.Files.getContentUri("external"), selection, mimeTypes.toArray(new String[0]));
    }

    private static List<MediaInfo> query(Uri contentUri, String selection, String[] selectionArgs) {
        List<MediaInfo> list = new ArrayList<>();
        Cursor cursor = Utils.getApp().getContentResolver().query(contentUri, PROJECTION, selection, selectionArgs, null);
        if (cursor == null) return list;
        try {
            int idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int nameCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME);
            int dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(dataCol);
                String name = cursor.getString(nameCol);
                if (name == null && path != null) name = new File(path).getName();
                String uri = ContentUris.withAppendedId(contentUri, cursor.getLong(idCol)).toString();
                list.add(new MediaInfo(name, path, uri));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
