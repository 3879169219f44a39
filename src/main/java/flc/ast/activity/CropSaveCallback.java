/*
 * Cuts the user's crop rectangle out of PlantRecActivity's bitmap in the background and saves the
 * piece as a PNG under myTemporary. accept then hands that file's path to runPlantRec. The crop
 * rectangle is in view coordinates, so the image view's matrix is inverted and applied to it
 * before the cut.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;

import com.blankj.utilcode.util.ImageUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import app.ads.bridge.CallbackDispatcher;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public final class CropSaveCallback implements RxUtil.Callback {
    public final PlantRecActivity activity;

    public CropSaveCallback(PlantRecActivity plantRecActivity) {
        this.activity = plantRecActivity;
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void accept(Object obj) {
        String path = (String) obj;
        PlantRecActivity.runPlantRec(this.activity, path);
    }

    @Override // stark.common.basic.utils.RxUtil.Callback
    public final void doBackground(ObservableEmitter observableEmitter) {
        RectF cropRect = activity.mDataBinding.cropImage.getCropRect();
        Matrix imageViewMatrix = activity.mDataBinding.imageTouch.getImageViewMatrix();
        // A 3x3 matrix has nine values, filled in the order Matrix.getValues uses.
        float[] values = new float[9];
        imageViewMatrix.getValues(values);
        // map the crop rectangle from view to bitmap coordinates
        CallbackDispatcher inverted = new CallbackDispatcher(values).invertMatrix();
        Matrix matrix = new Matrix();
        // The inverted values are loaded back into a Matrix so mapRect can transform the rectangle
        // in place.
        matrix.setValues(inverted.toMatrixArray());
        matrix.mapRect(cropRect);
        // Mapped edges are truncated to ints; a mapped rectangle from (10.7, 20.2) to (110.9,
        // 70.5) cuts a 100x50 region at (10, 20).
        Bitmap bitmap = Bitmap.createBitmap(PlantRecActivity.getImgBitmap(activity), (int) cropRect.left, (int) cropRect.top, (int) cropRect.width(), (int) cropRect.height());
        String generateFilePath = FileUtil.generateFilePath("/myTemporary", ".png");
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
        ImageUtils.save(bitmap, generateFilePath, compressFormat);
        // The saved path is emitted so accept can start recognition on the cropped file.
        observableEmitter.onNext(generateFilePath);
    }
}
