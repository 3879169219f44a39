/*
 * Shows the image at the static imgPath in a zoom view with scaling turned off, starts an endless
 * title animation, and posts a DiscriminateRunnable with code 0 after 2000 ms. distHuman sends
 * that image to the human body segmentation API, and the result goes to HumanSegCallback.
 * showDefeat opens a dialog that can't be cancelled and posts a DiscriminateRunnable with code 1
 * after 1500 ms. Those outside callbacks reach the private dialog and methods through the static
 * accessors at the end. imgPath must be set before this screen starts.
 */
package flc.ast.activity;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityDiscriminateBinding;

import app.runner.HumanSegCallback;

import stark.common.apis.ApiManager;
import stark.common.basic.utils.UriUtil;

/**
 * 区分
 */
public class DiscriminateActivity extends BaseAc<ActivityDiscriminateBinding> {
    private Dialog myDefeatDialog;
    private ObjectAnimator mObjectAnimator;

    public static String imgPath = "";

    /**
     * The override is empty and never calls super, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int onCreate() {
        return R.layout.activity_discriminate;
    }

    @Override
    public void initData() {
        // With no path, nothing loads, the animation never starts and no runnable is posted, so
        // the screen stays idle.
        if (TextUtils.isEmpty(imgPath)) return;

        Glide.with(this).load(imgPath).into(mDataBinding.imageTouch);

        mDataBinding.imageTouch.setDisplayType(com.valtaza.imgedit.view.imagezoom.ImageViewTouch.DisplayType.FIT_TO_SCREEN);
        mDataBinding.imageTouch.setScaleEnabled(false);

        startAnima();

        // DiscriminateRunnable with code 0 runs 2000 ms after the image load is started.
        new Handler().postDelayed(new DiscriminateRunnable(this, 0), 2000);
    }

    private void startAnima() {
        // The keyframes move the title from 0 px down to 1200 px, back to 0, then down to 1200 px
        // again, all within 5000 ms. Each repeat then starts again from 0, so the title jumps up
        // at the start of every cycle.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(mDataBinding.tvTitle,
                "translationY", 0, 1200f, 0, 1200f);
        objectAnimator.setDuration(5000);
        objectAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        objectAnimator.start();
        mObjectAnimator = objectAnimator;
    }

    @Override
    protected void onDestroy() {
        // The animator repeats forever, so it has to be cancelled here or it keeps driving the
        // title view after the activity is destroyed.
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
            mObjectAnimator = null;
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new ToastClickListener());
        // The dialog is built once here so that showDefeat and getDefeatDialog work on the same
        // instance.
        defeatDialog();
    }

    private void defeatDialog() {
        myDefeatDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_defeat, null);
        myDefeatDialog.setContentView(inflate);
        // Back presses and outside taps can't close this dialog, so only code that calls dismiss
        // on it, through getDefeatDialog, can close it.
        myDefeatDialog.setCancelable(false);

        Window window = myDefeatDialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams attributes = window.getAttributes();
        window.setAttributes(attributes);
    }

    private void distHuman() {
        // The file path is turned into a content Uri for the API, and the callback gets this
        // activity and the number 23.
        ApiManager.humanApi().hmBodySegBmp(this, UriUtil.path2Uri(mContext, imgPath), new HumanSegCallback(this, 23));
    }

    private void showDefeat() {
        myDefeatDialog.show();
        // The dialog is shown first, then DiscriminateRunnable with code 1 runs 1500 ms later.
        new Handler().postDelayed(new DiscriminateRunnable(this, 1), 1500);
    }

    // Accessors used by the callbacks outside this class
    public static Dialog getDefeatDialog(DiscriminateActivity activity) {
        return activity.myDefeatDialog;
    }

    public static void startDistHuman(DiscriminateActivity activity) {
        activity.distHuman();
    }

    public static void startShowDefeat(DiscriminateActivity activity) {
        activity.showDefeat();
    }
}
