package flc.ast.activity;

import android.content.Intent;
import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Turns a shot result layout into a PNG and passes on its path. Kind 2 sends a one-item path list
 * to ShootCompActivity through its static fields. Every other kind returns the path as the
 * IMG_PATH result extra. The activity finishes in both cases.
 */
public final class ShootResultSaveCallback implements RxUtil.Callback {
    public final ShootResultActivity activity;

    public ShootResultSaveCallback(ShootResultActivity shootResultActivity) {
        this.activity = shootResultActivity;
    }

    @Override
    public final void accept(Object object) {
        String path = (String) object;
        activity.dismissDialog();
        // ShootCompActivity's kind and listPath are static, so they are set before it starts.
        if (ShootResultActivity.kind == 2) {
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(path);
            ShootCompActivity.kind = ShootResultActivity.kind;
            ShootCompActivity.listPath = arrayList;
            activity.startActivity(ShootCompActivity.class);
        } else {
            Intent intent = new Intent();
            intent.putExtra("IMG_PATH", path);
            // -1 is Activity.RESULT_OK.
            activity.setResult(-1, intent);
        }
        activity.finish();
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // Kind 2 captures layoutComp; every other kind captures layoutResult. The capture runs on
        // the UI thread.
        FutureTask<Bitmap> captureTask = new FutureTask<>(() -> ShootResultActivity.kind == 2 ? ShootResultActivity.captureLayoutBitmap(activity, activity.mDataBinding.layoutComp) : ShootResultActivity.captureLayoutBitmap(activity, activity.mDataBinding.layoutResult));
        // The capture has to run on the UI thread, and get() blocks this background thread until
        // it is done.
        activity.runOnUiThread(captureTask);
        Bitmap bitmap;
        try {
            bitmap = captureTask.get();
        } catch (InterruptedException | ExecutionException e) {
            // If the capture fails, the error goes to the emitter and no path is emitted, so
            // accept never runs.
            observableEmitter.tryOnError(e);
            return;
        }
        // The file goes to a path built by FileUtil from "/myTemporary" and ".png".
        String path = FileUtil.generateFilePath("/myTemporary", ".png");
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        com.blankj.utilcode.util.ImageUtils.save(bitmap, path, compressFormat);
        observableEmitter.onNext(path);
    }
}
