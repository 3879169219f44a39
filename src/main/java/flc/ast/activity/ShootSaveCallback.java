package flc.ast.activity;

import android.graphics.Bitmap;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * doBackground writes the captured bitmap as a PNG to a path built by FileUtil and emits that
 * path. accept then dismisses the progress dialog and passes the path to
 * ShootActivity.dispatchResult.
 */
public final class ShootSaveCallback implements RxUtil.Callback {
    public final ShootBitmapCallback callback;
    public final Bitmap bitmap;

    public ShootSaveCallback(ShootBitmapCallback callback, Bitmap bitmap) {
        this.callback = callback;
        this.bitmap = bitmap;
    }

    @Override
    public final void accept(Object object) {
        String path = (String) object;
        com.valtaza.camera.kit.base.CameraHost cameraHost = this.callback.host;
        ((ShootActivity) cameraHost.activity).dismissDialog();
        ShootActivity.dispatchResult((ShootActivity) cameraHost.activity, path);
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        String path = FileUtil.generateFilePath("/myTemporary", ".png");
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        com.blankj.utilcode.util.ImageUtils.save(this.bitmap, path, compressFormat);
        observableEmitter.onNext(path);
    }
}
