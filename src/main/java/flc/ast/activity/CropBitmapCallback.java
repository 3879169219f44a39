package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

import app.ads.bridge.CallbackDispatcher;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.RxUtil;

/**
 * Background task that crops the current image to the crop frame and shows the result in place of
 * the original.
 */
public final class CropBitmapCallback implements RxUtil.Callback {
    public final PrintPictureActivity activity;

    public CropBitmapCallback(PrintPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        // The value is the Bitmap emitted by doBackground.
        Bitmap bitmap = (Bitmap) obj;
        activity.dismissDialog();
        // Store the cropped bitmap first; the next line reads it back through getImgBitmap.
        PrintPictureActivity.setImgBitmap(activity, bitmap);
        activity.mDataBinding.ivImage.setImageBitmap(PrintPictureActivity.getImgBitmap(activity));
        // After the image is replaced, the view and edit state are reset; the cut picture is shown
        // again and, once laid out, handed to the crop and rotate views.
        PrintPictureActivity.resetView(activity);
        PrintPictureActivity.resetEdit(activity);
        activity.mDataBinding.ivImage.setVisibility(View.VISIBLE);
        activity.mDataBinding.ivImage.post(new DelayedViewTask(activity, 1));
    }

    @Override
    public final void doBackground(ObservableEmitter observableEmitter) {
        // The crop rectangle is in view coordinates, and mapRect below changes it in place.
        RectF cropRect = activity.mDataBinding.cropView.getCropRect();
        Matrix imageViewMatrix = activity.mDataBinding.ivImage.getImageViewMatrix();
        // A 3x3 matrix holds nine values in row-major order.
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // Map the crop rectangle from view coordinates back into bitmap coordinates.
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(values);
        Matrix matrix = new Matrix();
        matrix.setValues(callbackDispatcher.invertMatrix().toMatrixArray());
        matrix.mapRect(cropRect);
        // The float edges are cut down to int, so 10.7 becomes 10.
        observableEmitter.onNext(Bitmap.createBitmap(PrintPictureActivity.getImgBitmap(activity), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height()));
    }
}
