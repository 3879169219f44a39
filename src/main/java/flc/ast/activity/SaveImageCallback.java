/*
 * Writes the activity's current bitmap to a new PNG file, then opens the print screen with that
 * file. doBackground emits the saved file's path as a String. accept casts its argument back to
 * String, closes the progress dialog, stores the path in PicturePrintActivity.imgPath and starts
 * that activity.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class SaveImageCallback implements RxUtil.Callback {
    public final PrintPictureActivity activity;

    public SaveImageCallback(PrintPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        String path = (String) obj;
        activity.dismissDialog();
        PicturePrintActivity.imgPath = path;
        activity.startActivity(PicturePrintActivity.class);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The .png suffix matches the PNG format passed to ImageUtils.save below.
        String generateFilePath = FileUtil.generateFilePath("/myTemporary", ".png");
        Bitmap imgBitmap = PrintPictureActivity.getImgBitmap(activity);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        com.blankj.utilcode.util.ImageUtils.save(imgBitmap, generateFilePath, compressFormat);
        observableEmitter.onNext(generateFilePath);
    }
}
