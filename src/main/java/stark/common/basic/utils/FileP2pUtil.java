/*
 * Moves file bytes between the app's private storage and shared storage. copyPrivateImgToPublic
 * inserts a gallery row and streams a private file into it, while copyToPrivate streams any
 * readable uri into a private path. Both use one buffered copy loop that treats an unopened stream
 * as an I/O error, and both remove their partial output when copying fails.
 */
package stark.common.basic.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies between the app's private files and public storage.
 */
public class FileP2pUtil {

    private static final String TAG = "FileP2pUtil";

    /**
     * Copies a private image into the public gallery, in DCIM/&lt;package name&gt;, through
     * MediaStore. Returns the new image's uri, or null when the copy failed.
     */
    public static Uri copyPrivateImgToPublic(Context context, String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        // The extension is lower-cased before lookup so that PNG and png match; an unknown or
        // empty extension falls back to image/jpeg below.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(file).toLowerCase());
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType != null ? mimeType : "image/jpeg");
        String dir = Environment.DIRECTORY_DCIM + "/" + context.getPackageName();
        // From Android 10 on, the store places the file by relative path and keeps it pending,
        // hidden from other apps, until the bytes are written.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, dir);
            values.put(MediaStore.Images.Media.IS_PENDING, 1);
        } else {
            File publicDir = Environment.getExternalStoragePublicDirectory(dir);
            // Before Android 10 the absolute DATA path is given, so its folder must exist first.
            FileUtils.createOrExistsDir(publicDir);
            values.put(MediaStore.Images.Media.DATA, new File(publicDir, file.getName()).getAbsolutePath());
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (InputStream in = new FileInputStream(file); OutputStream out = resolver.openOutputStream(uri)) {
            copy(in, out);
        } catch (IOException e) {
            Log.e(TAG, "copyPrivateImgToPublic failed", e);
            // Removes the inserted row so that no empty image is left in the gallery.
            resolver.delete(uri, null, null);
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.clear();
            // Clears the pending flag so that the finished image becomes visible.
            values.put(MediaStore.Images.Media.IS_PENDING, 0);
            resolver.update(uri, values, null, null);
        }
        return uri;
    }

    /**
     * Copies what the uri points at to the private path, creating its folder. Returns the path,
     * or null when the copy failed.
     */
    public static String copyToPrivate(Uri uri, String path) {
        File file = new File(path);
        // Creates the parent folders and the file if needed; an existing file is overwritten by
        // the output stream.
        if (!FileUtils.createOrExistsFile(file)) {
            return null;
        }
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            copy(in, out);
            return path;
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "copyToPrivate failed", e);
            FileUtils.delete(file);
            return null;
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        if (in == null || out == null) {
            // The resolver's open calls can return null, and turning that into an IOException
            // sends both callers down their cleanup path.
            throw new IOException("stream not opened");
        }
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
    }
}
