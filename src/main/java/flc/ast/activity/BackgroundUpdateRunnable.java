/*
 * Runs one of two steps for the background screen, chosen by the action code given at
 * construction. Action 0 starts the image save. Any other value shows the static bitmap on the
 * sticker view and marks the red background as selected.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.view.View;

public final class BackgroundUpdateRunnable implements Runnable {
    public final int action;
    public final BackgroundActivity activity;

    public BackgroundUpdateRunnable(BackgroundActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                BackgroundActivity.startSaveImg(activity);
                break;
            default:
                activity.dismissDialog();
                activity.mDataBinding.mainStickerView.showBitmap(BackgroundActivity.bitmap);
                activity.mDataBinding.ivRedSelected.setVisibility(View.VISIBLE);
                activity.mDataBinding.bgView.setBackgroundColor(Color.parseColor("#FE0000"));
        }
    }
}
