package flc.ast.activity;

import com.blankj.utilcode.util.V_2;
import com.blankj.utilcode.util.k_2;
import com.blankj.utilcode.util.s_2;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Copies the converted file at the activity's save path into "/myConvRecord", keeping its base
 * name and extension.
 */
public final class ConvRecordCallback implements RxUtil.Callback {
    public final ConvActivity activity;

    public ConvRecordCallback(ConvActivity convActivity) {
        this.activity = convActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String str = (String) obj;
        ConvActivity convActivity = this.activity;
        convActivity.dismissDialog();
        V_2.a(2131821530);
        ConvActivity.markSaved(convActivity);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        String ext = k_2.k(ConvActivity.getSavePath(this.activity));
        // The target is <s_2.b()>/myConvRecord/<name>.<ext>. For example "a/b/x.pdf" becomes
        // ".../myConvRecord/x.pdf".
        String str = s_2.b() + "/myConvRecord/" + k_2.m(ConvActivity.getSavePath(this.activity)) + "." + ext;
        k_2.a(ConvActivity.getSavePath(this.activity), str);
        // The emission does not depend on whether the copy succeeded, so the activity is always
        // marked saved.
        observableEmitter.onNext("");
    }
}
