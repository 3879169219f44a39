/*
 * Writes the current working bitmap to a new PNG under the temporary folder, off the main thread.
 * On return it closes the loading dialog and sends that file to the print library as a content
 * Uri.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.net.Uri;

import com.valtaza.print.lib.Printer;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public final class AdjustBorderPrintCallback implements RxUtil.Callback {
    public final AdjustBorderActivity activity;

    public AdjustBorderPrintCallback(AdjustBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        String path = FileUtil.generateFilePath("/myTemporary", ".png");
        Bitmap bmp = AdjustBorderActivity.getImgBitmap(activity);
        com.blankj.utilcode.util.ImageUtils.save(bmp, path, Bitmap.CompressFormat.PNG);
        emitter.onNext(path);
    }

    @Override
    public final void accept(Object result) {
        String path = (String) result;
        activity.dismissDialog();
        // The print is of the edited picture just written, as the preview shows it.
        Uri uri = UriUtil.path2Uri(activity.mContext, path);
        // The print job is named after the generated file, .png extension included.
        Printer.printBitmap(activity, com.blankj.utilcode.util.FileUtils.getFileName(path), uri);
    }
}
