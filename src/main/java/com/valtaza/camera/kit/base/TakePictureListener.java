/*
 * Routes each picture that a CameraView takes to the screen that opened it, as chosen by kind.
 */
package com.valtaza.camera.kit.base;

import android.app.Activity;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.PictureResult;

import flc.ast.activity.ShootActivity;
import flc.ast.activity.ShootBitmapCallback;

/**
 * Listens on a CameraView and hands each taken picture, decoded to a bitmap, back to the screen
 * that took it. kind says which screen: 1 is the shoot screen (ShootActivity).
 */
public class TakePictureListener extends CameraListener {
    public final CameraHost host;
    public final int kind;

    public TakePictureListener(Activity activity, int kind) {
        // The activity is wrapped in a CameraHost, which is what the bitmap callback receives.
        this.host = new CameraHost(activity);
        this.kind = kind;
    }

    @Override
    public void onPictureTaken(PictureResult result) {
        // Any other kind, or a host that is not a ShootActivity, ignores the picture.
        if (kind == 1 && host.activity instanceof ShootActivity) {
            // toBitmap decodes the picture in the background and hands the bitmap to the callback
            // later.
            result.toBitmap(new ShootBitmapCallback(host));
        }
    }
}
