/*
 * Keeps two matrices: mBaseMatrix, rebuilt by computeBaseMatrix from the view and drawable sizes,
 * and mSuppMatrix, which subclasses change for zoom and pan. getImageViewMatrix multiplies them,
 * base first, and applyMatrix hands the product to ImageView. refit resets the zoom, rebuilds the
 * base and applies the result. It runs on every new drawable, on a size change in layout and on a
 * new display type, so any zoom is lost at those points.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch.DisplayType;

/**
 * An ImageView that places its image with a matrix: a base matrix that fits the image to the view
 * as the display type says, and on top of it the user's zoom and pan.
 */
public class ImageViewTouchBase extends ImageView {
    protected final Matrix mBaseMatrix = new Matrix();
    protected final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDisplayMatrix = new Matrix();
    private final float[] mMatrixValues = new float[9];
    protected DisplayType mDisplayType = DisplayType.FIT_IF_BIGGER;

    public ImageViewTouchBase(Context context) {
        this(context, null);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Without the MATRIX scale type, ImageView ignores setImageMatrix and scales the image
        // itself.
        setScaleType(ScaleType.MATRIX);
    }

    /**
     * Changing the type refits the image and drops the user's zoom.
     */
    public void setDisplayType(DisplayType type) {
        if (type != null && type != mDisplayType) {
            mDisplayType = type;
            refit();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        setImageDrawable(bitmap == null ? null : new BitmapDrawable(getResources(), bitmap));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        refit();
    }

    /**
     * Sets the drawable once the view has been laid out (the posted half of setting an image
     * before layout).
     */
    public void setImageDrawableAfterLayout(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            refit();
        }
    }

    /**
     * The matrix that maps the image's pixels to the view: the fit, then the user's zoom and pan.
     */
    public Matrix getImageViewMatrix() {
        mDisplayMatrix.set(mBaseMatrix);
        mDisplayMatrix.postConcat(mSuppMatrix);
        // A copy is returned so callers can change it without touching the view's own matrix.
        return new Matrix(mDisplayMatrix);
    }

    /**
     * Where the image lies in the view, or null with no image.
     */
    public RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return null;
        }
        // Starts from the drawable's intrinsic size and maps it through the full matrix, so the
        // rect is in view coordinates.
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageViewMatrix().mapRect(rect);
        return rect;
    }

    /**
     * The user's zoom on top of the fit: 1 when not zoomed.
     */
    public float getScale() {
        mSuppMatrix.getValues(mMatrixValues);
        // ImageViewTouch scales both axes by the same factor, so the x scale stands for the whole
        // zoom.
        return mMatrixValues[Matrix.MSCALE_X];
    }

    protected void applyMatrix() {
        setImageMatrix(getImageViewMatrix());
    }

    protected void refit() {
        // ImageView's constructor may set an image before this class's fields exist.
        if (mSuppMatrix == null) {
            return;
        }
        mSuppMatrix.reset();
        computeBaseMatrix(getDrawable(), mBaseMatrix);
        applyMatrix();
    }

    private void computeBaseMatrix(Drawable drawable, Matrix matrix) {
        matrix.reset();
        // The fit uses the area inside the padding. Before layout this area is zero or less, and
        // the matrix stays the identity.
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (drawable == null || viewWidth <= 0 || viewHeight <= 0) {
            return;
        }
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        // NONE, or a drawable without an intrinsic size, keeps the identity matrix: natural size
        // at the origin.
        if (width <= 0 || height <= 0 || mDisplayType == DisplayType.NONE) {
            return;
        }
        // The smaller ratio makes the whole image fit. A 4000x3000 image in a 1080x1500 area gives
        // min(0.27, 0.5) = 0.27, so it shows at 1080x810 and is moved 345 down to centre it.
        // FIT_IF_BIGGER caps the scale at 1, so small images are never enlarged.
        float scale = Math.min(viewWidth / width, viewHeight / height);
        if (mDisplayType == DisplayType.FIT_IF_BIGGER) {
            scale = Math.min(scale, 1f);
        }
        matrix.postScale(scale, scale);
        matrix.postTranslate(getPaddingLeft() + (viewWidth - width * scale) / 2f,
                getPaddingTop() + (viewHeight - height * scale) / 2f);
    }
}
