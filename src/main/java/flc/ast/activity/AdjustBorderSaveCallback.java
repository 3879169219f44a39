/*
 * Saves the working bitmap to a new temporary PNG off the main thread, then routes the path by the
 * activity's static kind. Kind 1 runs recognition with the text flag false and kind 2 with it
 * true. Kind 3 hands the path and isMore to the file-scan result screen and closes this one.
 */
package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class AdjustBorderSaveCallback implements RxUtil.Callback {
    public final AdjustBorderActivity activity;

    public AdjustBorderSaveCallback(AdjustBorderActivity activity) {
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
        int i = AdjustBorderActivity.kind;
        // Any other kind, such as 0, only closes the dialog.
        if (i == 1) {
            AdjustBorderActivity.recognizeImage(activity, path, false);
        } else if (i == 2) {
            AdjustBorderActivity.recognizeImage(activity, path, true);
        } else if (i == 3) {
            FileScanResultActivity.isMore = AdjustBorderActivity.isMore;
            FileScanResultActivity.imgPath = path;
            activity.startActivity(FileScanResultActivity.class);
            activity.finish();
        }
    }
}
