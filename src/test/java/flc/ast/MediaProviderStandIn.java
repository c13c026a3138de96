package flc.ast;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Host stand-in for the device's media provider (authority "media"), which the Robolectric host lacks.
 * One in-memory SQLite table per media kind (images, video, audio, file) answers the MediaStore queries
 * (content://media/external/images|video|audio/media[/id], content://media/external/file[/id]); its rows
 * point at real files the test made. It answers MediaStore.createDeleteRequest with a PendingIntent; the
 * test plays the system's confirmation with answerDeleteRequest.
 */
public class MediaProviderStandIn extends ContentProvider {

    private SQLiteDatabase db;
    private final List<Uri> requested = new ArrayList<>();

    /** Registers a fresh stand-in for the authority "media". */
    public static MediaProviderStandIn install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        return Robolectric.buildContentProvider(MediaProviderStandIn.class).create(info).get();
    }

    /** Adds a row for file to collection (e.g. MediaStore.Images.Media.EXTERNAL_CONTENT_URI); returns its content uri. */
    public Uri add(Uri collection, File file, String mimeType) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getPath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, file.lastModified() / 1000);
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        return insert(collection, values);
    }

    /**
     * The system's delete confirmation for the last request the activity started: on confirm the rows and
     * files go and the activity gets RESULT_OK, otherwise RESULT_CANCELED.
     */
    public void answerDeleteRequest(Activity activity, boolean confirm) {
        ShadowActivity.IntentSenderRequest request = shadowOf(activity).getLastIntentSenderRequest();
        if (request == null || requested.isEmpty()) throw new AssertionError("no delete request pending");
        if (confirm) {
            for (Uri uri : requested) delete(uri, null, null);
        }
        requested.clear();
        shadowOf(activity).callOnActivityResult(request.requestCode, confirm ? Activity.RESULT_OK : Activity.RESULT_CANCELED, null);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        for (String table : new String[]{"images", "video", "audio", "file"}) {
            db.execSQL("CREATE TABLE " + table + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " mime_type TEXT, date_modified INTEGER, _size INTEGER)");
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), args(uri, selectionArgs), null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
    }

    /** Deletes the matching rows and their files. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        try (Cursor cursor = query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, selectionArgs, null)) {
            while (cursor.moveToNext()) new File(cursor.getString(0)).delete();
        }
        return db.delete(table(uri), where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), args(uri, selectionArgs));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** MediaStore.createDeleteRequest: remembers the uris and hands back the confirmation's PendingIntent. */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"create_delete_request".equals(method)) return super.call(method, arg, extras);
        ClipData clip = extras.getParcelable("clip_data");
        requested.clear();
        for (int i = 0; i < clip.getItemCount(); i++) {
            Uri uri = clip.getItemAt(i).getUri();
            if (!MediaStore.AUTHORITY.equals(uri.getAuthority())) throw new IllegalArgumentException("Not a media uri: " + uri);
            requested.add(uri);
        }
        Bundle result = new Bundle();
        result.putParcelable("result", PendingIntent.getActivity(getContext(), 0,
                new Intent("flc.ast.test.CONFIRM_MEDIA_DELETE"), PendingIntent.FLAG_IMMUTABLE));
        return result;
    }

    private static String table(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    private static boolean hasId(Uri uri) {
        return TextUtils.isDigitsOnly(uri.getLastPathSegment());
    }

    private static String where(Uri uri, String selection) {
        return hasId(uri) ? DatabaseUtils.concatenateWhere(selection, "_id=?") : selection;
    }

    private static String[] args(Uri uri, String[] selectionArgs) {
        return hasId(uri) ? DatabaseUtils.appendSelectionArgs(selectionArgs, new String[]{uri.getLastPathSegment()}) : selectionArgs;
    }
}
