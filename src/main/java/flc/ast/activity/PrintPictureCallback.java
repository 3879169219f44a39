/*
 * Renders the activity's current bitmap into a new bitmap the size of rotateImageView's new
 * rectangle. The render is centred, then rotated and scaled about the centre as the view shows it.
 * On completion it replaces the activity's bitmap, shows it in ivImage and resets the view and
 * edit state.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class PrintPictureCallback implements RxUtil.Callback<Bitmap> {
    public final PrintPictureActivity activity;

    public PrintPictureCallback(PrintPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter<Bitmap> emitter) {
        RectF imageNewRect = activity.mDataBinding.rotateImageView.getImageNewRect();
        // The source is copied to a mutable ARGB_8888 bitmap before drawing.
        Bitmap source = Bitmap.createBitmap(PrintPictureActivity.getImgBitmap(activity));
        Bitmap copy = source.copy(Bitmap.Config.ARGB_8888, true);
        // Sizes are truncated to int; a width or height below 1 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap((int) imageNewRect.width(), (int) imageNewRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Halving with >>1 centres the copy in the output, for example a 100x50 image in a 200x100
        // rect. Half-sizes are 50 and 25, giving offsets 100-50=50 and 50-25=25 and a destination
        // of (50,25,150,75). Odd sizes round the half down.
        int width = copy.getWidth() >> 1;
        int height = copy.getHeight() >> 1;
        float width2 = imageNewRect.width() / 2.0f;
        float height2 = imageNewRect.height() / 2.0f;
        float f = width2 - width;
        float f2 = height2 - height;
        RectF rectF = new RectF(f, f2, copy.getWidth() + f, copy.getHeight() + f2);
        // save and restore limit the scale and rotation to this one drawBitmap call.
        canvas.save();
        canvas.scale(activity.mDataBinding.rotateImageView.getScaleX(), activity.mDataBinding.rotateImageView.getScaleY(), imageNewRect.width() / 2.0f, imageNewRect.height() / 2.0f);
        // Rotation is concatenated after scaling, so the image is rotated about the centre first
        // and then scaled by the view's scale factors.
        canvas.rotate(activity.mDataBinding.rotateImageView.getRotateAngle(), imageNewRect.width() / 2.0f, imageNewRect.height() / 2.0f);
        canvas.drawBitmap(copy, new Rect(0, 0, copy.getWidth(), copy.getHeight()), rectF, null);
        canvas.restore();
        emitter.onNext(bitmap);
    }

    @Override
    public final void accept(Bitmap bitmap) {
        // Runs with the emitted bitmap: it dismisses the dialog, then swaps in the rendered bitmap
        // and makes ivImage visible.
        activity.dismissDialog();
        PrintPictureActivity.setImgBitmap(activity, bitmap);
        activity.mDataBinding.ivImage.setImageBitmap(PrintPictureActivity.getImgBitmap(activity));
        activity.mDataBinding.ivImage.setVisibility(View.VISIBLE);
        PrintPictureActivity.resetView(activity);
        PrintPictureActivity.resetEdit(activity);
    }
}
