/*
 * Turns each row of a MediaStore images query into a picker entry, collecting the rows into a
 * list.
 */
package app.ads;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.valtaza.picselect.entity.SelectMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the device's media from MediaStore for the picture picker.
 */
public final class MediaQueryUtil {

    /**
     * The media of the given kind, newest first, as picker entries. Kind 1 is images, the only
     * kind the app asks for; any other kind gives an empty list, as does a query that fails.
     * Run it off the main thread.
     */
    public static List<SelectMediaEntity> loadMedia(Context context, int kind) {
        List<SelectMediaEntity> list = new ArrayList<>();
        if (kind != 1) {
            return list;
        }
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        // The column order here fixes the indexes read below: 0 is the id, 1 the path, 2 the name
        // and 3 the size.
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.SIZE};
        // Empty files are left out, since they cannot be shown or converted.
        try (Cursor cursor = context.getContentResolver().query(contentUri, projection,
                MediaStore.Images.Media.SIZE + ">0", null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            // The resolver may return null instead of a cursor, which gives an empty list.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                SelectMediaEntity entity = new SelectMediaEntity();
                // The entry's URI is built from the row id, so row id 42 gives the images table
                // URI with /42 appended.
                entity.setUri(ContentUris.withAppendedId(contentUri, cursor.getLong(0)).toString());
                entity.setPath(cursor.getString(1));
                entity.setMediaName(cursor.getString(2));
                entity.setSize(cursor.getLong(3));
                list.add(entity);
            }
        } catch (RuntimeException e) {
            // A failed query is only logged, and any entries read before the failure are still
            // returned.
            e.printStackTrace();
        }
        return list;
    }
}
