/*
 * Gives each page the same setup as the base screen, fitted to the fragment lifecycle. The host
 * activity is kept on attach, the layout is inflated into a binding when the view is made, and
 * setup runs once that view exists. The view can be destroyed and made again while the page lives,
 * so initView and initData may run more than once.
 */
package stark.common.basic.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

/**
 * A data-bound page: {@link #onCreate()} gives its layout, which is bound into
 * {@link #mDataBinding}; once the view is made, {@link #initView()} and {@link #initData()} run.
 * The page is the click listener of its views: a click goes to {@link #onClickCallback(View)}.
 */
public abstract class BaseNoModelFragment<B extends ViewDataBinding> extends Fragment
        implements View.OnClickListener {

    public B mDataBinding;
    /**
     * The activity this page is in.
     */
    public Activity mActivity;

    private LoadingDialog mLoadingDialog;

    /**
     * The layout id of this page.
     */
    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    /**
     * Which page this is, for the screen that hosts the pages.
     */
    public int getPageType() {
        // Subclasses override this to tell hosted pages apart; it stays 0 when they do not.
        return 0;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException when the host context is not an Activity. showDialog
        // and startActivity rely on this field, so the page must be attached before they are
        // called.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, onCreate(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        mLoadingDialog = LoadingDialog.show(mActivity, mLoadingDialog, text);
    }

    public void dismissDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(mActivity, cls));
    }

    @Override
    public void onDestroyView() {
        // The dialog is tied to the view, not the page, so it does not outlive the view it covers.
        dismissDialog();
        super.onDestroyView();
    }
}
