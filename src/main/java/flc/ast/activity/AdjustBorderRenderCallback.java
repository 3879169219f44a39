/*
 * Renders the working bitmap as the rotate view shows it, scaled and turned, into a new bitmap the
 * size of the view's new image rect, and makes that the working bitmap. doBackground does the
 * drawing off the main thread. accept then either shows the result with only the print button,
 * when the static kind is 0, or goes straight on to printing for any other kind.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AdjustBorderRenderCallback implements RxUtil.Callback {
    public final AdjustBorderActivity activity;

    public AdjustBorderRenderCallback(AdjustBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RectF newRect = activity.mDataBinding.rotateImageView.getImageNewRect();
        Bitmap bitmap = Bitmap.createBitmap(AdjustBorderActivity.getImgBitmap(activity));
        // A mutable ARGB_8888 copy is drawn, whatever config the source bitmap has.
        Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // The output takes the new rect's size, cut to int. A width or height below 1 makes
        // createBitmap throw.
        Bitmap originBitmap = Bitmap.createBitmap((int) newRect.width(), (int) newRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(originBitmap);
        // Center the bitmap, then apply the view's scale and rotation around the center
        float addWidth = newRect.width() / 2;
        float addHeight = newRect.height() / 2;
        // Shifting by one halves the size, which centres the source. For example, a 1200x800 new
        // rect with a 1000x600 bitmap gives left 600 - 500 = 100 and top 400 - 300 = 100.
        float mLeft = addWidth - (mutableBitmap.getWidth() >> 1);
        float mTop = addHeight - (mutableBitmap.getHeight() >> 1);
        RectF mDesRectF = new RectF(mLeft, mTop,
                mLeft + mutableBitmap.getWidth(),
                mTop + mutableBitmap.getHeight());
        canvas.save();
        canvas.scale(activity.mDataBinding.rotateImageView.getScaleX(),
                activity.mDataBinding.rotateImageView.getScaleY(),
                newRect.width() / 2, newRect.height() / 2);
        canvas.rotate(activity.mDataBinding.rotateImageView.getRotateAngle(), newRect.width() / 2, newRect.height() / 2);
        canvas.drawBitmap(mutableBitmap, new Rect(0, 0, mutableBitmap.getWidth(), mutableBitmap.getHeight()), mDesRectF, null);
        // restore pops the scale and rotation. Nothing is drawn after it, so it only keeps the
        // save/restore pair balanced.
        canvas.restore();
        emitter.onNext(originBitmap);
    }

    @Override
    public final void accept(Object result) {
        Bitmap originBitmap = (Bitmap) result;
        activity.dismissDialog();
        // The turned picture is the working bitmap from now on: the preview and the saved file.
        AdjustBorderActivity.setImgBitmap(activity, originBitmap);
        if (AdjustBorderActivity.kind == 0) {
            activity.mDataBinding.rotateImageView.setVisibility(View.GONE);
            activity.mDataBinding.ivImage.setImageBitmap(AdjustBorderActivity.getImgBitmap(activity));
            activity.mDataBinding.ivImage.setVisibility(View.VISIBLE);
            activity.mDataBinding.adjustTvStep.setVisibility(View.INVISIBLE);
            activity.mDataBinding.adjustLlRotate.setVisibility(View.INVISIBLE);
            activity.mDataBinding.tvSave.setVisibility(View.GONE);
            activity.mDataBinding.tvPrint.setVisibility(View.VISIBLE);
        } else {
            AdjustBorderActivity.launchPrint(activity);
        }
    }
}
