/*
 * Implements the binding lifecycle with a single dirty flag and no variables to apply, so a rebind
 * only clears the flag.
 */
package com.valtaza.camera.kit.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

/**
 * Filter camera binding; the layout has no variables, only view references.
 */
public class ActivityCkCameraBindingImpl extends ActivityCkCameraBinding {

    /**
     * Bit 0 marks a pending rebind; every read and write holds this object's monitor.
     */
    public long mDirtyFlags;

    public ActivityCkCameraBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            FrameLayout flFilter, SeekBar sbExposure, TextView tvBack, TextView tvFilter, TextView tvRecord,
            TextView tvRecordTime, TextView tvTakePicture) {
        super(bindingComponent, root, cameraView, flFilter, sbExposure, tvBack, tvFilter, tvRecord,
                tvRecordTime, tvTakePicture);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing needs binding, so running a rebind only clears the pending flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True only between invalidateAll and the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit covers all state since there are no variables.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; requestRebind schedules executeBindings to run later.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id although nothing is stored, so setting a variable never reports
        // an unknown id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }
}
