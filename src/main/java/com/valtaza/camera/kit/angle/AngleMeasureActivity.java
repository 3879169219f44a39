/*
 * Builds its whole screen in code, with no layout file: a camera preview, a large tilt reading in
 * the centre, and a back and hold bar along the bottom. While the screen is resumed, one
 * OrientationSensorListener, made with this activity, is registered for the accelerometer and the
 * magnetic field sensor. calculateOrientation turns the two stored readings into a rotation matrix
 * and shows the roll in degrees, and does nothing until both arrays are set. Hold sets mHeld,
 * which makes calculateOrientation return early, so the last number stays on screen until hold is
 * pressed again.
 */
package com.valtaza.camera.kit.angle;

import android.content.Context;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SizeUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Audio;
import com.valtaza.camera.kit.R;

import java.util.Locale;

import sensor.orientation.OrientationSensorListener;

/**
 * Measures angles with the phone: over the camera picture it shows how far the phone is tilted,
 * from the accelerometer's and the magnetic field sensor's latest readings. Hold keeps the reading
 * on screen.
 */
public class AngleMeasureActivity extends FragmentActivity {

    /**
     * Public so the readings can be stored from outside; both arrays stay null until a reading is
     * stored, which calculateOrientation checks.
     */
    public float[] mAccelerometerValues;
    public float[] mMagneticFieldValues;
    private SensorManager mSensorManager;
    private OrientationSensorListener mSensorListener;
    private TextView mAngleView;
    private TextView mBackView;
    private TextView mHoldView;
    /**
     * True while the reading is frozen, toggled by the hold button.
     */
    private boolean mHeld;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        // One listener is kept so that onPause can unregister the same instance that onResume
        // registered.
        mSensorListener = new OrientationSensorListener(this);
        FrameLayout root = new FrameLayout(this);
        CameraView cameraView = new CameraView(this);
        // The picture only: no sound, so no microphone permission.
        cameraView.setAudio(Audio.OFF);
        // Binding to the activity's lifecycle lets CameraView open and close the camera along with
        // the screen.
        cameraView.setLifecycleOwner(this);
        root.addView(cameraView);
        mAngleView = new TextView(this);
        mAngleView.setTextColor(Color.WHITE);
        mAngleView.setTextSize(48);
        // Added after the camera, so the reading draws on top of the preview, centred.
        root.addView(mAngleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LinearLayout bar = new LinearLayout(this);
        int padding = SizeUtils.dp2px(16);
        mBackView = new TextView(this);
        mBackView.setText(R.string.back);
        mHoldView = new TextView(this);
        mHoldView.setText(R.string.ck_hold);
        mHoldView.setGravity(Gravity.END);
        // Both buttons share white text, padding and one click handler; width 0 with weight 1
        // splits the bar evenly, and END gravity moves the hold label to the right.
        for (TextView view : new TextView[]{mBackView, mHoldView}) {
            view.setTextColor(Color.WHITE);
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(v -> onViewClicked(this, v));
            bar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        // Pinned to the bottom and full width, over the preview.
        root.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A sensor the device lacks is skipped, and the other is still registered.
        for (int type : new int[]{Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD}) {
            Sensor sensor = mSensorManager.getDefaultSensor(type);
            if (sensor != null) {
                // SENSOR_DELAY_UI is a rate meant for updating the screen, slower than the game
                // rates.
                mSensorManager.registerListener(mSensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops sensor updates, and their battery use, while the screen is hidden; onResume
        // registers again.
        mSensorManager.unregisterListener(mSensorListener);
        super.onPause();
    }

    /**
     * Shows the phone's tilt (its roll, 0 when it stands upright) once both sensors have reported.
     */
    public void calculateOrientation() {
        // getRotationMatrix fills this 3x3 matrix, stored row by row in 9 floats.
        float[] rotation = new float[9];
        // Returns early while held, before both readings exist, or when getRotationMatrix fails,
        // as it does in free fall; the last text shown stays.
        if (mHeld || mAccelerometerValues == null || mMagneticFieldValues == null
                || !SensorManager.getRotationMatrix(rotation, null, mAccelerometerValues, mMagneticFieldValues)) {
            return;
        }
        // getOrientation gives the azimuth, pitch and roll in radians, at indexes 0, 1 and 2.
        float[] orientation = SensorManager.getOrientation(rotation, new float[3]);
        // The roll is shown as an absolute number of degrees with one decimal, so tilts to either
        // side read the same: -0.5236 rad shows 30.0°.
        mAngleView.setText(String.format(Locale.getDefault(), "%.1f°", Math.abs(Math.toDegrees(orientation[2]))));
    }

    /**
     * A click on the screen: back leaves, hold keeps or frees the reading.
     */
    public static void onViewClicked(AngleMeasureActivity activity, View view) {
        // Static and given the activity, so the lambda in onCreate passes this; comparing
        // identities picks the button.
        if (view == activity.mBackView) {
            activity.finish();
        } else if (view == activity.mHoldView) {
            // Each press flips the state, and the label changes to name the next action.
            activity.mHeld = !activity.mHeld;
            activity.mHoldView.setText(activity.mHeld ? R.string.ck_release : R.string.ck_hold);
        }
    }
}
