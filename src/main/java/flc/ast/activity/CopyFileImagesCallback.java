/*
 * Copies each given private image to public storage with FileP2pUtil in the background. It then
 * dismisses FileScanResultActivity's dialog, shows a saved-to-album toast and marks the activity
 * saved.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

public final class CopyFileImagesCallback implements RxUtil.Callback {
    public final FileScanResultActivity activity;
    /**
     * Paths to copy, in list order; an empty list copies nothing yet still reaches the success
     * toast.
     */
    public final List<String> paths;

    public CopyFileImagesCallback(FileScanResultActivity fileScanResultActivity, List<String> list) {
        this.activity = fileScanResultActivity;
        this.paths = list;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.ui_saved_to_album);
        FileScanResultActivity.markSaved(activity);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        for (String path : this.paths) {
            FileP2pUtil.copyPrivateImgToPublic(this.activity.mContext, path);
        }
        // Emitted once after the whole loop, so accept runs a single time for the batch.
        observableEmitter.onNext("");
    }
}
