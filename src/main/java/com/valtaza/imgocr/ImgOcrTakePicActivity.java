/*
 * Builds a full-screen camera preview with a take-picture button and asks for the camera
 * permission at once. Only on a grant is the view tied to this activity's lifecycle, which is what
 * opens the camera; on denial the screen closes. A taken picture is decoded to a bitmap and passed
 * to ImgOcrCropActivity, and this screen stays beneath it.
 */
package com.valtaza.imgocr;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.PictureResult;

/**
 * Takes a picture of the text to recognise and hands it to the crop screen. The camera opens once
 * the user has allowed it; without that the screen closes.
 */
public class ImgOcrTakePicActivity extends FragmentActivity {

    private CameraView mCameraView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        mCameraView = new CameraView(this);
        // Pictures only: no sound, so no microphone permission.
        mCameraView.setAudio(Audio.OFF);
        mCameraView.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // toBitmap decodes in the background and calls back with the bitmap, which can be
                // null if decoding fails. The crop screen closes itself when it gets no picture.
                result.toBitmap(bitmap -> ImgOcrCropActivity.start(ImgOcrTakePicActivity.this, bitmap));
            }
        });
        root.addView(mCameraView);
        Button takeView = new Button(this);
        takeView.setText(R.string.take_picture);
        takeView.setOnClickListener(v -> mCameraView.takePicture());
        root.addView(takeView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        // The request runs on every creation; its callback decides whether the camera ever opens.
        PermissionUtils.permission(PermissionConstants.CAMERA)
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        handleAfterGrantedPermission();
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.tip_no_camera_permission);
                        finish();
                    }
                })
                .request();
    }

    /**
     * Opens the camera, which follows this screen's lifecycle from now on.
     */
    public void handleAfterGrantedPermission() {
        // From here on, CameraView opens on this activity's resume and closes on its pause and
        // destroy, so no explicit open or close calls are needed.
        mCameraView.setLifecycleOwner(this);
    }
}
