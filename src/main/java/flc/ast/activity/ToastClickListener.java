/*
 * Click listener that only shows the short ui_recognizing_wait toast and changes no state.
 */
package flc.ast.activity;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.R;

public final class ToastClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ToastUtils.showShort(R.string.ui_recognizing_wait);
    }
}
