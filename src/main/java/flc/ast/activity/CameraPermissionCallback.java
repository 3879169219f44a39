package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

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
        ToastUtils.showShort(2131821441);
    }

    @Override
    public final void onGranted() {
        ShootActivity.initCamera(this.activity);
    }
}
