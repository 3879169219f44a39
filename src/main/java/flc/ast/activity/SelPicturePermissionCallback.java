package flc.ast.activity;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * When permission is granted, pictures load through loadPictureData. When it is denied, the grid
 * and the bottom bar are hidden (8 is GONE) and the empty view is shown (0 is VISIBLE), so the
 * screen has nothing to select.
 */
public final class SelPicturePermissionCallback extends StkPermissionHelper.ACallback {
    public final SelPictureActivity activity;

    public SelPicturePermissionCallback(SelPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied(boolean bl) {
        activity.mDataBinding.rvPicture.setVisibility(8);
        activity.mDataBinding.bottomBar.setVisibility(8);
        activity.mDataBinding.emptyView.setVisibility(0);
    }

    @Override
    public final void onGranted() {
        SelPictureActivity.loadPictureData(this.activity);
    }
}
