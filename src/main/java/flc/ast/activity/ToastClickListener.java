package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Shows a fixed toast on every click.
 */
public final class ToastClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToastUtils.showShort(2131821503);
    }
}
