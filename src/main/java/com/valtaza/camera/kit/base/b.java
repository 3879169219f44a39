package com.valtaza.camera.kit.base;

import android.app.Activity;

/**
 * The camera screen that a taken picture goes back to: field b is that activity.
 */
public class b {
    public final Activity b;

    public b(Activity activity) {
        this.b = activity;
    }
}
