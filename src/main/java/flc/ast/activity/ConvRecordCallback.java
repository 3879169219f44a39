/*
 * Copies the converted file at ConvActivity's save path into the app's myConvRecord folder in the
 * background. Then it dismisses the dialog, shows a saved-to-storage toast and marks the activity
 * saved. The copy keeps the source's base name and extension, so two saves of same-named files
 * target the same record path.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class ConvRecordCallback implements RxUtil.Callback {
    public final ConvActivity activity;

    public ConvRecordCallback(ConvActivity convActivity) {
        this.activity = convActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        activity.dismissDialog();
        ToastUtils.showShort(R.string.ui_saved_to_storage);
        ConvActivity.markSaved(activity);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        String ext = FileUtils.getFileExtension(ConvActivity.getSavePath(this.activity));
        // The target is <PathUtils.getFilesPathExternalFirst()>/myConvRecord/<name>.<ext>. For
        // example "a/b/x.pdf" becomes ".../myConvRecord/x.pdf".
        String recordPath = PathUtils.getFilesPathExternalFirst() + "/myConvRecord/" + FileUtils.getFileNameNoExtension(ConvActivity.getSavePath(this.activity)) + "." + ext;
        // The copy's result is not checked; the empty string is emitted whether it succeeded or
        // not.
        FileUtils.copy(ConvActivity.getSavePath(this.activity), recordPath);
        observableEmitter.onNext("");
    }
}
