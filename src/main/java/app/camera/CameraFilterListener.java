/*
 * Holds the activity that a filter choice is reported to.
 */
package app.camera;

import android.app.Activity;

/**
 * Tells the camera screen which filter was picked in the filter list.
 */
public class CameraFilterListener {
    /**
     * Final and set once by the constructor.
     */
    public final Activity activity;

    public CameraFilterListener(Activity activity) {
        this.activity = activity;
    }
}
