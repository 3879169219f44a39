/*
 * Supplies the setup every screen repeats: binding its layout, a shared progress dialog and click
 * routing. Subclasses implement the layout id, initView and initData. They set the screen itself
 * as the listener of any views whose clicks they want to reach onClickCallback.
 */
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

/**
 * A data-bound screen: {@link #onCreate()} gives its layout, which is bound into
 * {@link #mDataBinding}; then {@link #initView()} and {@link #initData()} run. The screen is the
 * click listener of its views: a click goes to {@link #onClickCallback(View)}.
 */
public abstract class BaseNoModelActivity<B extends ViewDataBinding> extends FragmentActivity
        implements View.OnClickListener {

    public B mDataBinding;
    /**
     * This screen.
     */
    public Context mContext;

    private LoadingDialog mLoadingDialog;

    /**
     * The layout id of this screen.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The layout is bound before initView runs, so subclasses may use mDataBinding there.
        // initData follows, so the views exist before data fills them.
        mDataBinding = DataBindingUtil.setContentView(this, onCreate());
        initView();
        initData();
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    public void onClickCallback(View v) {
    }

    /**
     * Shows a progress dialog with the text; the user cannot close it.
     */
    public void showDialog(String text) {
        // The returned dialog is kept, so later calls reuse it and only change its text.
        mLoadingDialog = LoadingDialog.show(this, mLoadingDialog, text);
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the screen goes avoids a window left behind by the destroyed
        // activity.
        dismissDialog();
        super.onDestroy();
    }
}
