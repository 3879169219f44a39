/*
 * Copies the image at LookConvImgActivity's static imgPath from app-private to public storage with
 * FileP2pUtil in the background. It then dismisses the dialog, shows a saved-to-storage toast and
 * marks the activity saved.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyConvImageCallback implements RxUtil.Callback {
    public final LookConvImgActivity activity;

    public CopyConvImageCallback(LookConvImgActivity lookConvImgActivity) {
        this.activity = lookConvImgActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.ui_saved_to_storage);
        LookConvImgActivity.markSaved(activity);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileP2pUtil.copyPrivateImgToPublic(this.activity.mContext, LookConvImgActivity.imgPath);
        // The copy's result is not read, so accept runs the same way whether or not the copy
        // succeeded.
        observableEmitter.onNext("");
    }
}
