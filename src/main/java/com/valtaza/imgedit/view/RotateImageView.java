package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Shows a bitmap in a given rectangle, turned about its centre by rotateAngle degrees (callers set
 * it and invalidate). While turned, the image is scaled down so that all of it stays in the view.
 */
public class RotateImageView extends View {
    /**
     * Rotation in degrees, clockwise.
     */
    public float rotateAngle;

    private Bitmap mBitmap;
    private final RectF mSrcRect = new RectF();
    private final RectF mDstRect = new RectF();
    private final Matrix mMatrix = new Matrix();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public RotateImageView(Context context) {
        this(context, null);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shows bitmap in rect (view coordinates), not turned.
     */
    public void initBitmap(Bitmap bitmap, RectF rect) {
        rotateAngle = 0;
        setImage(bitmap, rect);
    }

    /**
     * Shows bitmap in rect (view coordinates), keeping the current rotation.
     */
    public void setImage(Bitmap bitmap, RectF rect) {
        mBitmap = bitmap;
        if (bitmap != null) {
            mSrcRect.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
        } else {
            mSrcRect.setEmpty();
        }
        if (rect != null) {
            mDstRect.set(rect);
        } else {
            mDstRect.set(0, 0, getWidth(), getHeight());
        }
        invalidate();
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    /**
     * The box that holds the whole bitmap, at its pixel size, once turned by the current angle:
     * the size a picture of the turned image needs.
     */
    public RectF getImageNewRect() {
        RectF rect = new RectF(mSrcRect);
        Matrix matrix = new Matrix();
        matrix.setRotate(rotateAngle, rect.centerX(), rect.centerY());
        matrix.mapRect(rect);
        rect.offsetTo(0, 0);
        return rect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap == null || mBitmap.isRecycled() || mDstRect.isEmpty()) {
            return;
        }
        mMatrix.setRectToRect(mSrcRect, mDstRect, Matrix.ScaleToFit.CENTER);
        float cx = mDstRect.centerX();
        float cy = mDstRect.centerY();
        mMatrix.postRotate(rotateAngle, cx, cy);
        // Scale the turned image down until it fits the view.
        RectF turned = new RectF(mSrcRect);
        mMatrix.mapRect(turned);
        float scale = Math.min(1f, Math.min(getWidth() / turned.width(), getHeight() / turned.height()));
        if (scale > 0 && scale < 1f) {
            mMatrix.postScale(scale, scale, cx, cy);
        }
        canvas.drawBitmap(mBitmap, mMatrix, mPaint);
    }
}
