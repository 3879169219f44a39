/*
 * Deferred UI step for PrintPictureActivity, chosen by type. 0 runs saveText. Any other value
 * copies the image view's displayed bitmap rectangle into the crop view and gives the rotate view
 * the bitmap with that rectangle.
 */
package flc.ast.activity;

import android.graphics.RectF;

public final class DelayedViewTask implements Runnable {
    public final int type;
    public final PrintPictureActivity activity;

    public DelayedViewTask(PrintPictureActivity printPictureActivity, int type) {
        this.type = type;
        this.activity = printPictureActivity;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                PrintPictureActivity.saveText(activity);
                return;
            default:
                RectF bitmapRect = activity.mDataBinding.ivImage.getBitmapRect();
                activity.mDataBinding.cropView.setCropRect(bitmapRect);
                activity.mDataBinding.rotateImageView.setImage(PrintPictureActivity.getImgBitmap(activity), bitmapRect);
                return;
        }
    }
}
