/*
 * Crops the activity's working bitmap to the area the crop frame covers, then switches the screen
 * to the rotate step. doBackground inverts the image view's matrix to turn the crop rectangle into
 * bitmap coordinates, and emits the cut bitmap. accept makes that bitmap the new working bitmap,
 * hides the crop and image views, and starts the rotate view on it with the activity's bitmap
 * rect.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import flc.ast.R;

import app.ads.bridge.CallbackDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

public final class AdjustBorderCropCallback implements RxUtil.Callback {
    public final AdjustBorderActivity activity;

    public AdjustBorderCropCallback(AdjustBorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doBackground(ObservableEmitter emitter) {
        RectF clipRect = activity.mDataBinding.cropView.getCropRect();
        Matrix matrix = activity.mDataBinding.ivImage.getImageViewMatrix();
        // Matrix.getValues fills exactly nine floats, a 3x3 matrix in row-major order.
        float[] f = new float[9];
        matrix.getValues(f);
        // Map the crop rect from view coordinates back to bitmap coordinates
        CallbackDispatcher mm = new CallbackDispatcher(f);
        CallbackDispatcher invertMm = mm.invertMatrix();
        Matrix invertMatrix = new Matrix();
        invertMatrix.setValues(invertMm.toMatrixArray());
        // mapRect rewrites clipRect in place. For example, with scale 2 and translation 100 the
        // view maps x to 2x + 100, so a view left edge of 300 maps back to bitmap left (300 - 100)
        // / 2 = 100.
        invertMatrix.mapRect(clipRect);
        // The float edges are cut to int. createBitmap throws if the rectangle reaches past the
        // bitmap or has zero width or height.
        emitter.onNext(Bitmap.createBitmap(AdjustBorderActivity.getImgBitmap(activity), (int) clipRect.left, (int) clipRect.top, (int) clipRect.width(), (int) clipRect.height()));
    }

    @Override
    public final void accept(Object result) {
        Bitmap cutBitmap = (Bitmap) result;
        activity.dismissDialog();
        AdjustBorderActivity.setImgBitmap(activity, cutBitmap);
        activity.mDataBinding.ivImage.setImageBitmap(AdjustBorderActivity.getImgBitmap(activity));
        activity.mDataBinding.cropView.setVisibility(View.GONE);
        // The rotate view gets the cropped bitmap, so any rotation works on the cut result.
        activity.mDataBinding.rotateImageView.initBitmap(AdjustBorderActivity.getImgBitmap(activity), AdjustBorderActivity.getBitmapRect(activity));
        activity.mDataBinding.rotateImageView.setVisibility(View.VISIBLE);
        activity.mDataBinding.ivImage.setVisibility(View.GONE);
        AdjustBorderActivity.resetCutFlag(activity);
        activity.mDataBinding.adjustLlRotate.setVisibility(View.VISIBLE);
        activity.mDataBinding.adjustTvStep.setText(R.string.title_rotate_step);
    }
}
