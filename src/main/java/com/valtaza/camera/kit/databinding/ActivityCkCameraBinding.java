/*
 * Declares the typed view references of the filter camera layout, which CameraActivity reaches
 * through its binding; the Impl subclass holds the rebinding logic.
 */
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Holds the views of the filter camera: the camera, the exposure bar, the record time, the
 * buttons and the filter panel (layout activity_ck_camera), set once in the constructor.
 */
public abstract class ActivityCkCameraBinding extends ViewDataBinding {
    /**
     * Each field holds what the mapper's findViewById returned for its id, assigned once and never
     * changed.
     */
    public final CameraView cameraView;
    public final FrameLayout flFilter;
    public final SeekBar sbExposure;
    public final TextView tvBack;
    public final TextView tvFilter;
    public final TextView tvRecord;
    public final TextView tvRecordTime;
    public final TextView tvTakePicture;

    public ActivityCkCameraBinding(DataBindingComponent _bindingComponent, View _root, CameraView cameraView,
            FrameLayout flFilter, SeekBar sbExposure, TextView tvBack, TextView tvFilter, TextView tvRecord,
            TextView tvRecordTime, TextView tvTakePicture) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Assigned in parameter order, so callers must pass the views in that order: several share
        // the TextView type, and a swap would still compile.
        this.cameraView = cameraView;
        this.flFilter = flFilter;
        this.sbExposure = sbExposure;
        this.tvBack = tvBack;
        this.tvFilter = tvFilter;
        this.tvRecord = tvRecord;
        this.tvRecordTime = tvRecordTime;
        this.tvTakePicture = tvTakePicture;
    }
}
