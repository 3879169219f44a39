/*
 * Drives a filter camera screen through its data binding. initView sets the CameraView up for
 * silent video snapshots and wires a camera listener, the exposure bar and four click targets.
 * Clicks take a picture snapshot, start or stop a video, or show a filter fragment in the
 * ckFlFilter container, whose picks come back through a CameraFilterListener to applyFilter. The
 * camera callbacks share state with the UI: mCameraOptions gates the exposure bar, and mRecordTime
 * with mHandler drives the record timer, which must be removed when recording ends or the screen
 * is destroyed.
 */
package com.valtaza.camera.kit.filter;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.camera.CameraFilterListener;
import app.runner.DeleteRecordTask;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraOptions;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.VideoResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.filter.Filter;
import com.valtaza.camera.kit.R;
import com.valtaza.camera.kit.databinding.ActivityCkCameraBinding;

import java.io.File;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.ProgressConvertUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * A camera with live filters: it takes pictures, which go to the album, and records videos, which
 * stay in the app's folder, with the filter shown. The bar sets the exposure, and the record time
 * counts up while a video is recorded.
 */
public class CameraActivity extends BaseNoModelActivity<ActivityCkCameraBinding> {

    /**
     * Seconds recorded so far.
     */
    public int mRecordTime;
    /**
     * Bound to the main looper, so the timer task runs on the UI thread and may update views.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Adds a second to the record time every second while a video is recorded.
     */
    public final Runnable mUpdateRecordTimeTask = new DeleteRecordTask(this, 23);
    /**
     * What the open camera can do; null until it is open.
     */
    public CameraOptions mCameraOptions;

    /**
     * Kept after it is first made, so later taps only show the same panel.
     */
    private CameraFilterFragment mFilterFragment;

    @Override
    public int onCreate() {
        // Returns the layout id rather than doing setup; setup happens in initView.
        return R.layout.activity_ck_camera;
    }

    @Override
    public void initView() {
        // Video mode is needed for takeVideoSnapshot, and picture snapshots still work in this
        // mode.
        mDataBinding.cameraView.setMode(Mode.VIDEO);
        // Audio is off, so videos are silent and no microphone permission is needed.
        mDataBinding.cameraView.setAudio(Audio.OFF);
        // CameraView opens and closes the camera with the activity's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this);
        mDataBinding.cameraView.addCameraListener(new CameraListener() {
            @Override
            public void onCameraOpened(@NonNull CameraOptions options) {
                // Stored for the exposure bar, which converts its progress into these options' min
                // and max.
                mCameraOptions = options;
                // The bar is disabled on a camera without exposure correction.
                mDataBinding.sbExposure.setEnabled(options.isExposureCorrectionSupported());
            }

            @Override
            public void onPictureTaken(@NonNull PictureResult result) {
                // The snapshot is written to a private file first and then copied to the public
                // album.
                File file = new File(FileUtil.generateFilePath("/ckPicture", ".jpg"));
                result.toFile(file, saved -> {
                    // The toast shows only when both the write and the copy succeed; either
                    // failure stays silent.
                    if (saved != null && FileP2pUtil.copyPrivateImgToPublic(mContext, saved.getPath()) != null) {
                        ToastUtils.showShort(R.string.ui_saved_to_album);
                    }
                });
            }

            @Override
            public void onVideoRecordingStart() {
                // The count restarts from 0, and the text is reset before it is shown.
                mRecordTime = 0;
                mDataBinding.tvRecordTime.setText(TimeUtil.getMmss(0));
                mDataBinding.tvRecordTime.setVisibility(View.VISIBLE);
                // The first tick comes one second after recording starts.
                mHandler.postDelayed(mUpdateRecordTimeTask, 1000L);
            }

            @Override
            public void onVideoRecordingEnd() {
                // Removing pending ticks stops the count; the text is hidden, and mRecordTime
                // keeps its last value until the next start.
                mHandler.removeCallbacks(mUpdateRecordTimeTask);
                mDataBinding.tvRecordTime.setVisibility(View.GONE);
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The video stays where takeVideoSnapshot wrote it; only its path is shown.
                ToastUtils.showShort(getString(R.string.ck_video_saved, result.getFile().getPath()));
            }
        });
        mDataBinding.sbExposure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the user's moves change the exposure, and only once the camera is open.
                if (fromUser && mCameraOptions != null) {
                    // The bar's progress is converted into the camera's exposure range, from its
                    // min to its max, with the bar's max as the full scale.
                    mDataBinding.cameraView.setExposureCorrection(ProgressConvertUtil.progress2value(progress,
                            mCameraOptions.getExposureCorrectionMinValue(),
                            mCameraOptions.getExposureCorrectionMaxValue(), seekBar.getMax()));
                }
            }

            // Only progress changes matter, so the touch callbacks do nothing.
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // All four views share this activity as listener, and onClickCallback tells them apart by
        // identity.
        mDataBinding.tvBack.setOnClickListener(this);
        mDataBinding.tvFilter.setOnClickListener(this);
        mDataBinding.tvTakePicture.setOnClickListener(this);
        mDataBinding.tvRecord.setOnClickListener(this);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvBack) {
            finish();
        } else if (v == mDataBinding.tvTakePicture) {
            // A snapshot captures the preview as shown, so the live filter appears in the picture.
            mDataBinding.cameraView.takePictureSnapshot();
        } else if (v == mDataBinding.tvRecord) {
            // One button serves both actions: it stops a recording in progress, otherwise it
            // starts a new one.
            if (mDataBinding.cameraView.isTakingVideo()) {
                mDataBinding.cameraView.stopVideo();
            } else {
                // A video snapshot records the preview, so the filter is recorded too.
                mDataBinding.cameraView.takeVideoSnapshot(new File(FileUtil.generateFilePath("/ckVideo", ".mp4")));
            }
        } else if (v == mDataBinding.tvFilter) {
            showFilters();
        }
    }

    /**
     * Shows the filter panel, made on first use.
     */
    private void showFilters() {
        // The first tap makes and adds the panel; later taps show the same instance again, undoing
        // any hide.
        if (mFilterFragment == null) {
            mFilterFragment = new CameraFilterFragment();
            // The listener is set before the fragment is added, so it is in place before the
            // fragment's lifecycle starts.
            mFilterFragment.mListener = new CameraFilterListener(this);
            // A panel restored with the screen is removed, so the new one is not added on top of it.
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.ckFlFilter);
            if (restored != null) {
                transaction.remove(restored);
            }
            // commit is asynchronous, so the panel appears once the transaction runs.
            transaction.add(R.id.ckFlFilter, mFilterFragment).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(mFilterFragment).commit();
        }
    }

    /**
     * Shows the camera through the filter, in pictures and videos too.
     */
    public static void applyFilter(CameraActivity activity, Filter filter) {
        // Static so a caller holding only the activity can apply a filter; setFilter replaces any
        // filter set before.
        activity.mDataBinding.cameraView.setFilter(filter);
    }

    @Override
    protected void onDestroy() {
        // Removes a pending tick, so the task cannot run and update views after the screen is
        // gone.
        mHandler.removeCallbacks(mUpdateRecordTimeTask);
        super.onDestroy();
    }
}
