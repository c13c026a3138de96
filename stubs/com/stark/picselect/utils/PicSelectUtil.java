// Stand-in for the stark picture-select module's media query (com.stark.picselect.utils.PicSelectUtil).
package com.stark.picselect.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.stark.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

public class PicSelectUtil {

    /**
     * The MediaStore images (type 1) or videos (type 2), newest first. Call it off the main thread.
     */
    public static List<SelectMediaEntity> getMedia(Context context, int type) {
        List<SelectMediaEntity> list = new ArrayList<>();
        Uri contentUri = type == 2 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(contentUri, projection, null, null,
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
        if (cursor == null) return list;
        try {
            int idCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
            int dataCol = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
            while (cursor.moveToNext()) {
                String uri = ContentUris.withAppendedId(contentUri, cursor.getLong(idCol)).toString();
                list.add(new SelectMediaEntity(cursor.getString(dataCol), uri));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
