package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Only a grant calls initCamera. A denial only calls ToastUtils.showShort, so the camera stays uninitialized.
 */
public final class CameraPermissionCallback extends StkPermissionHelper.ACallback {
    public final ShootActivity activity;

    public CameraPermissionCallback(ShootActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied(boolean bl) {
        ToastUtils.showShort(R.string.tip_no_camera_permission);
    }

    @Override
    public final void onGranted() {
        ShootActivity.initCamera(this.activity);
    }
}
