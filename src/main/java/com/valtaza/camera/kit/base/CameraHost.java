/*
 * Holds the activity that a taken picture is delivered back to.
 */
package com.valtaza.camera.kit.base;

import android.app.Activity;

/**
 * The camera screen that a taken picture goes back to.
 */
public class CameraHost {
    /**
     * Set once in the constructor.
     */
    public final Activity activity;

    public CameraHost(Activity activity) {
        this.activity = activity;
    }
}
