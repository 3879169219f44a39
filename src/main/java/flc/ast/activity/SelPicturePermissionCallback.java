package flc.ast.activity;

import flc.ast.databinding.ActivitySelPictureBinding;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Permission result for the picture picker. Denial hides the list and the bottom bar and shows the
 * empty view. Grant loads the pictures.
 */
public final class SelPicturePermissionCallback extends StkPermissionHelper.ACallback {
    public final SelPictureActivity activity;

    public SelPicturePermissionCallback(SelPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied(boolean bl) {
        SelPictureActivity activity = this.activity;
        ((ActivitySelPictureBinding) activity.mDataBinding).rvPicture.setVisibility(8);
        ((ActivitySelPictureBinding) activity.mDataBinding).bottomBar.setVisibility(8);
        ((ActivitySelPictureBinding) activity.mDataBinding).emptyView.setVisibility(0);
    }

    @Override
    public final void onGranted() {
        SelPictureActivity.loadPictureData(this.activity);
    }
}
