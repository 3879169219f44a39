/*
 * Deletes the file at LookConvImgActivity's static imgPath in the background, then dismisses the
 * dialog, shows a record-deleted toast and finishes the activity.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class DeleteFileCallback implements RxUtil.Callback {
    public final LookConvImgActivity activity;

    public DeleteFileCallback(LookConvImgActivity lookConvImgActivity) {
        this.activity = lookConvImgActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.img_record_deleted);
        activity.finish();
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        FileUtils.delete(LookConvImgActivity.imgPath);
        // The delete result is ignored, so the activity closes and the toast shows even if the
        // file remained.
        observableEmitter.onNext("");
    }
}
