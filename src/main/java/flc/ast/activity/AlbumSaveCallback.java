/*
 * Renders the activity's flContainer view to a bitmap and stores it as a PNG in the shared DCIM
 * folder, then closes the progress dialog and shows a saved-to-album toast. doBackground picks a
 * storage path by SDK level. On API 29 and above it inserts a MediaStore entry and streams the PNG
 * into it. Below that it writes a file directly, but only when write-storage permission is
 * granted. accept does only UI work and ignores the value it receives; AlbumSaveRunnable builds
 * this callback and hands it to RxUtil.create.
 */
package flc.ast.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import com.blankj.utilcode.util.PermissionUtils;

import stark.common.basic.utils.RxUtil;

public final class AlbumSaveCallback implements RxUtil.Callback {
    /**
     * The runnable that created this callback; its activity supplies the view to capture and owns
     * the dialog.
     */
    public final AlbumSaveRunnable runnable;

    public AlbumSaveCallback(AlbumSaveRunnable albumSaveRunnable) {
        this.runnable = albumSaveRunnable;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        this.runnable.activity.dismissDialog();
        ToastUtils.showShort(R.string.ui_saved_to_album);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The capture covers only flContainer and what it draws, at the view's present size.
        Bitmap bitmap = ImageUtils.view2Bitmap(this.runnable.activity.mDataBinding.flContainer);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        String packageName = TextUtils.isEmpty("") ? Utils.getApp().getPackageName() : "";
        // The name is the millisecond count, "_100.", then the format name; at a count of 12345
        // with PNG this gives "12345_100.PNG".
        StringBuilder sb = new StringBuilder();
        sb.append(System.currentTimeMillis());
        sb.append("_");
        sb.append(100);
        sb.append(".");
        // JPEG is mapped to "JPG"; any other format, PNG here, uses its enum name as is.
        String name = Bitmap.CompressFormat.JPEG.equals(compressFormat) ? "JPG" : compressFormat.name();
        sb.append(name);
        String sb2 = sb.toString();
        if (Build.VERSION.SDK_INT >= 29) {
            ContentValues contentValues = new ContentValues();
            // These keys are the MediaStore column names for display name, MIME type, relative
            // path and the pending flag.
            contentValues.put("_display_name", sb2);
            contentValues.put("mime_type", "image/*");
            String externalStorageState = Environment.getExternalStorageState();
            Uri uri = externalStorageState.equals("mounted") ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
            // The image goes under DCIM in a subfolder named by packageName.
            contentValues.put("relative_path", Environment.DIRECTORY_DCIM + "/" + packageName);
            // The pending flag keeps the entry hidden from other apps until the bytes are written;
            // it is cleared again after the compress below.
            contentValues.put("is_pending", (Integer) 1);
            Uri insert = Utils.getApp().getContentResolver().insert(uri, contentValues);
            // A null insert skips the write entirely, yet completion is still emitted at the end.
            if (insert != null) {
                OutputStream outputStream = null;
                try {
                    outputStream = Utils.getApp().getContentResolver().openOutputStream(insert);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(compressFormat, 100, outputStream);
                    contentValues.clear();
                    contentValues.put("is_pending", (Integer) 0);
                    Utils.getApp().getContentResolver().update(insert, contentValues, null, null);
                    UriUtils.uri2File(insert);
                } catch (Exception e) {
                    // writing failed: remove the pending entry again
                    Utils.getApp().getContentResolver().delete(insert, null, null);
                    e.printStackTrace();
                } finally {
                    // The stream is closed after both success and failure; an error while closing
                    // is only printed.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException e2) {
                            e2.printStackTrace();
                        }
                    }
                }
            }
        } else if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Log.e("ImageUtils", "save to album need storage permission");
        } else {
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(externalStoragePublicDirectory, packageName + "/" + sb2);
            if (ImageUtils.save(bitmap, file, compressFormat)) {
                // The scan broadcast lets the media index pick up the new file so galleries list
                // it.
                if (file.exists()) {
                    Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                    intent.setData(Uri.parse("file://" + file.getAbsolutePath()));
                    Utils.getApp().sendBroadcast(intent);
                }
            }
        }
        // An empty string is emitted on every path, including when nothing was written, so the
        // dismissal and toast in accept always follow.
        observableEmitter.onNext("");
    }
}
