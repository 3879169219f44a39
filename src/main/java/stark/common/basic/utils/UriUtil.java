/*
 * Turns stored path strings into uris for sharing.
 */
package stark.common.basic.utils;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uris of paths.
 */
public class UriUtil {

    /**
     * The uri of a path: a "content:" or "file:" uri string is parsed as it is, a file path gives
     * the file's uri of the app's FileProvider, which another app can be granted to read.
     */
    public static Uri path2Uri(Context context, String path) {
        // Only these two prefixes are taken as uris; anything else is treated as a file path.
        if (path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        // The authority is the package name plus .provider, which must match a declared
        // FileProvider covering the file, or else getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }
}
