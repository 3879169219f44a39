/*
 * Snapshots printContainer as it is laid out, writes it as a PNG to a new path under /myTemporary,
 * and emits that path. The accept step decodes the file back into the activity's bitmap and resets
 * its view and edit state.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class PrintPictureSaveCallback implements RxUtil.Callback<String> {

    /**
     * The activity is reached only through this task's activity field.
     */
    public final PrintPictureTask task;

    public PrintPictureSaveCallback(PrintPictureTask task) {
        this.task = task;
    }

    @Override
    public final void doBackground(ObservableEmitter<String> emitter) {
        Bitmap bitmap = com.blankj.utilcode.util.ImageUtils.view2Bitmap(task.activity.mDataBinding.printContainer);
        // A fresh path is generated on each call, so earlier snapshots are not overwritten.
        String generateFilePath = FileUtil.generateFilePath("/myTemporary", ".png");
        com.blankj.utilcode.util.ImageUtils.save(bitmap, generateFilePath, Bitmap.CompressFormat.PNG);
        emitter.onNext(generateFilePath);
    }

    @Override
    public final void accept(String s) {
        PrintPictureActivity activity = task.activity;
        activity.dismissDialog();
        // A blank path leaves the activity with a null bitmap instead of decoding a file.
        PrintPictureActivity.setImgBitmap(activity, StringUtils.isSpace(s) ? null : BitmapFactory.decodeFile(s));
        activity.mDataBinding.ivImage.setImageBitmap(PrintPictureActivity.getImgBitmap(activity));
        PrintPictureActivity.resetView(activity);
        PrintPictureActivity.resetEdit(activity);
    }
}
