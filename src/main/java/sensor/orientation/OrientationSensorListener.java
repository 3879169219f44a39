/*
 * Feeds the latest accelerometer or magnetic-field readings into the angle activity and asks it to
 * recompute orientation after every sensor event.
 */
package sensor.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

import com.valtaza.camera.kit.angle.AngleMeasureActivity;

public final class OrientationSensorListener implements SensorEventListener {
    public final AngleMeasureActivity activity;

    public OrientationSensorListener(AngleMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSensorChanged(SensorEvent event) {
        int sensorType = event.sensor.getType();
        if (sensorType == Sensor.TYPE_ACCELEROMETER) {
            // The event's values array is stored by reference, not copied.
            activity.mAccelerometerValues = event.values;
        } else if (sensorType == Sensor.TYPE_MAGNETIC_FIELD) {
            activity.mMagneticFieldValues = event.values;
        }
        // Runs for every event, including sensor types that update neither array.
        activity.calculateOrientation();
    }

    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
