/*
 * Queries the external files table of the media store for rows whose MIME type is in a given set
 * and turns each row into a MediaInfo, newest first. Rows without a file path are dropped, and a
 * missing display name is rebuilt from the path.
 */
package stark.common.basic.media;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Reads files from the device's media store.
 */
public class MediaLoader {

    /**
     * The documents of the given MIME types (for example "application/pdf"), newest first.
     */
    public static List<MediaInfo> loadDoc(List<String> mimeTypes) {
        List<MediaInfo> list = new ArrayList<>();
        if (mimeTypes == null || mimeTypes.isEmpty()) {
            return list;
        }
        // There is one placeholder per type, bound to mimeTypes in order; for two types the clause
        // ends in IN (?,?).
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + " IN ("
                + TextUtils.join(",", Collections.nCopies(mimeTypes.size(), "?")) + ")";
        String[] projection = {
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_MODIFIED
        };
        ContentResolver resolver = Utils.getApp().getContentResolver();
        Uri uri = MediaStore.Files.getContentUri("external");
        try (Cursor cursor = resolver.query(uri, projection, selection, mimeTypes.toArray(new String[0]),
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC")) {
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                // Column indexes follow the projection order: 0 is the name, 1 the path, 2 the
                // size and 3 the date.
                String path = cursor.getString(1);
                if (TextUtils.isEmpty(path)) {
                    continue;
                }
                String name = cursor.getString(0);
                if (TextUtils.isEmpty(name)) {
                    // Takes the text after the last slash, so /x/y/report.pdf gives report.pdf; a
                    // path without a slash is used whole, since lastIndexOf gives -1 and the
                    // substring starts at 0.
                    name = path.substring(path.lastIndexOf('/') + 1);
                }
                // The media store keeps the time in seconds.
                list.add(new MediaInfo(name, path, cursor.getLong(2), cursor.getLong(3) * 1000L));
            }
        }
        return list;
    }
}
