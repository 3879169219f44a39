package flc.ast.activity;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.BitmapCallback;

import stark.common.basic.utils.RxUtil;

/**
 * Gets the bitmap from a cameraview capture and passes it to ShootSaveCallback through
 * RxUtil.create, so the PNG is written in the background. The host it keeps is how that callback
 * later reaches ShootActivity.
 */
public final class ShootBitmapCallback implements BitmapCallback {
    public final com.valtaza.camera.kit.base.CameraHost host;

    public ShootBitmapCallback(com.valtaza.camera.kit.base.CameraHost host) {
        this.host = host;
    }

    @Override
    public final void onBitmapReady(Bitmap bitmap) {
        RxUtil.create(new ShootSaveCallback(this, bitmap));
    }
}
