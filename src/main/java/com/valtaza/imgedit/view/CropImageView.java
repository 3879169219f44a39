package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A crop frame over an image: the user drags its corners or edges to resize it, or its inside to
 * move it. The frame stays within the image's rectangle (view coordinates).
 */
public class CropImageView extends View {
    private static final float MIN_SIZE_DP = 48f;
    private static final float TOUCH_DP = 24f;

    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT = 2;
    private static final int TOP = 4;
    private static final int RIGHT = 8;
    private static final int BOTTOM = 16;

    private final RectF mCropRect = new RectF();
    private final RectF mBoundRect = new RectF();
    private Bitmap mBitmap;
    private final Paint mShadePaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mCornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private int mDragMode = NONE;
    private float mLastX;
    private float mLastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDensity = context.getResources().getDisplayMetrics().density;
        mShadePaint.setColor(Color.argb(128, 0, 0, 0));
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * mDensity);
        mCornerPaint.setColor(Color.WHITE);
        mCornerPaint.setStyle(Paint.Style.STROKE);
        mCornerPaint.setStrokeWidth(4 * mDensity);
    }

    /**
     * Shows the bitmap in rect and puts the frame round all of it.
     */
    public void setBitmap(Bitmap bitmap, RectF rect) {
        mBitmap = bitmap;
        setCropRect(rect);
    }

    /**
     * Sets the image's rectangle and a frame round all of it.
     */
    public void setCropRect(RectF rect) {
        if (rect == null) {
            mBoundRect.setEmpty();
            mCropRect.setEmpty();
        } else {
            mBoundRect.set(rect);
            mCropRect.set(rect);
        }
        invalidate();
    }

    /**
     * A copy of the frame, in view coordinates.
     */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mBitmap != null && !mBitmap.isRecycled() && !mBoundRect.isEmpty()) {
            canvas.drawBitmap(mBitmap, null, mBoundRect, null);
        }
        if (mCropRect.isEmpty()) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // Shade outside the frame.
        canvas.drawRect(0, 0, width, mCropRect.top, mShadePaint);
        canvas.drawRect(0, mCropRect.bottom, width, height, mShadePaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, width, mCropRect.bottom, mShadePaint);
        canvas.drawRect(mCropRect, mFramePaint);
        float len = 16 * mDensity;
        RectF r = mCropRect;
        canvas.drawLine(r.left, r.top, r.left + len, r.top, mCornerPaint);
        canvas.drawLine(r.left, r.top, r.left, r.top + len, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right - len, r.top, mCornerPaint);
        canvas.drawLine(r.right, r.top, r.right, r.top + len, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left + len, r.bottom, mCornerPaint);
        canvas.drawLine(r.left, r.bottom, r.left, r.bottom - len, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right - len, r.bottom, mCornerPaint);
        canvas.drawLine(r.right, r.bottom, r.right, r.bottom - len, mCornerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCropRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDragMode = hitTest(x, y);
                mLastX = x;
                mLastY = y;
                return mDragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (mDragMode != NONE) {
                    drag(x - mLastX, y - mLastY);
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    private int hitTest(float x, float y) {
        float slop = TOUCH_DP * mDensity;
        RectF r = mCropRect;
        if (x < r.left - slop || x > r.right + slop || y < r.top - slop || y > r.bottom + slop) {
            return NONE;
        }
        int mode = NONE;
        if (Math.abs(x - r.left) <= slop) {
            mode |= LEFT;
        } else if (Math.abs(x - r.right) <= slop) {
            mode |= RIGHT;
        }
        if (Math.abs(y - r.top) <= slop) {
            mode |= TOP;
        } else if (Math.abs(y - r.bottom) <= slop) {
            mode |= BOTTOM;
        }
        if (mode == NONE && r.contains(x, y)) {
            mode = MOVE;
        }
        return mode;
    }

    private void drag(float dx, float dy) {
        RectF r = mCropRect;
        RectF b = mBoundRect;
        if (mDragMode == MOVE) {
            dx = Math.max(b.left - r.left, Math.min(b.right - r.right, dx));
            dy = Math.max(b.top - r.top, Math.min(b.bottom - r.bottom, dy));
            r.offset(dx, dy);
            return;
        }
        float min = Math.min(MIN_SIZE_DP * mDensity, Math.min(b.width(), b.height()));
        if ((mDragMode & LEFT) != 0) {
            r.left = Math.max(b.left, Math.min(r.right - min, r.left + dx));
        }
        if ((mDragMode & RIGHT) != 0) {
            r.right = Math.min(b.right, Math.max(r.left + min, r.right + dx));
        }
        if ((mDragMode & TOP) != 0) {
            r.top = Math.max(b.top, Math.min(r.bottom - min, r.top + dy));
        }
        if ((mDragMode & BOTTOM) != 0) {
            r.bottom = Math.min(b.bottom, Math.max(r.top + min, r.bottom + dy));
        }
    }
}
