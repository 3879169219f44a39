package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

import flc.ast.databinding.ActivityBackgroundBinding;

/**
 * Runs one of two UI steps for BackgroundActivity, chosen by action.
 */
public final class BackgroundUpdateRunnable implements Runnable {
    public final int action;
    public final BackgroundActivity activity;

    public BackgroundUpdateRunnable(BackgroundActivity _this, int action) {
        this.action = action;
        this.activity = _this;
    }

    @Override
    public final void run() {
        // Action 0 starts the save; any other value shows the processed bitmap and highlights its
        // control.
        switch (action) {
            case 0:
                BackgroundActivity.startSaveImg(activity);
                break;
            default:
                BackgroundActivity _this = activity;
                // The dialog is closed here because this branch follows the background work that
                // opened it.
                _this.dismissDialog();
                ((ActivityBackgroundBinding) _this.mDataBinding).mainStickerView.showBitmap(BackgroundActivity.bitmap);
                ((ActivityBackgroundBinding) _this.mDataBinding).ivRedSelected.setVisibility(View.VISIBLE);
                ((ActivityBackgroundBinding) _this.mDataBinding).bgView.setBackgroundColor(Color.parseColor("#FE0000"));
        }
    }
}
