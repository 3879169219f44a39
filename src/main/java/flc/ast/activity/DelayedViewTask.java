package flc.ast.activity;

import android.graphics.RectF;

import flc.ast.databinding.ActivityPrintPictureBinding;

/**
 * type 0 saves the text. Any other value fits both the crop view and the draw view to the image's
 * on-screen bounds.
 */
public final class DelayedViewTask implements Runnable {
    public final int type;
    public final PrintPictureActivity activity;

    public DelayedViewTask(PrintPictureActivity printPictureActivity, int i) {
        this.type = i;
        this.activity = printPictureActivity;
    }

    @Override
    public final void run() {
        int i = this.type;
        PrintPictureActivity printPictureActivity = this.activity;
        switch (i) {
            case 0:
                PrintPictureActivity.saveText(printPictureActivity);
                return;
            default:
                // Both views share the same bitmap rectangle, so cropping and drawing stay
                // aligned.
                RectF bitmapRect = ((ActivityPrintPictureBinding) printPictureActivity.mDataBinding).ivImage.getBitmapRect();
                ((ActivityPrintPictureBinding) printPictureActivity.mDataBinding).cropView.setCropRect(bitmapRect);
                ((ActivityPrintPictureBinding) printPictureActivity.mDataBinding).rotateImageView.setImage(PrintPictureActivity.getImgBitmap(printPictureActivity), bitmapRect);
                return;
        }
    }
}
