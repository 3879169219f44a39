/*
 * Copies the images of a viewed file record from app-private to public storage one by one in the
 * background. After that it dismisses LookFileRecordActivity's dialog, shows a saved-to-album
 * toast and marks the activity saved.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyLookRecordImagesCallback implements RxUtil.Callback {
    public final LookFileRecordActivity activity;
    /**
     * Paths handed in by the activity; an empty list leads straight to the success toast.
     */
    public final List<String> list;

    public CopyLookRecordImagesCallback(LookFileRecordActivity lookFileRecordActivity, List<String> list) {
        this.activity = lookFileRecordActivity;
        this.list = list;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.ui_saved_to_album);
        LookFileRecordActivity.markSaved(activity);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (String path : this.list) {
            FileP2pUtil.copyPrivateImgToPublic(this.activity.mContext, path);
        }
        // A single emission after every copy has been attempted; individual copy results are not
        // checked.
        observableEmitter.onNext("");
    }
}
