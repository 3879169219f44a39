/*
 * Turns touches into changes of mSuppMatrix, the zoom-and-pan layer over the fitted image. The
 * scale detector sees every event, and the gesture detector sees them only while no pinch is in
 * progress. After each change, keepInView corrects the pan and applyMatrix pushes the combined
 * matrix to the view. A double tap calls refit, which clears mSuppMatrix.
 */
package com.valtaza.imgedit.view.imagezoom;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageViewTouchBase with touch: pinch to zoom (1x to 4x), drag to pan a zoomed image, double tap
 * to return to the fit. Zooming can be switched off.
 */
public class ImageViewTouch extends ImageViewTouchBase {
    /**
     * How the image is fitted to the view before any zoom.
     */
    public enum DisplayType {
        /** Natural size, at the top left. */
        NONE,
        /** Scaled up or down to fit the view, centred. */
        FIT_TO_SCREEN,
        /** Scaled down only when bigger than the view, centred. */
        FIT_IF_BIGGER
    }

    /**
     * Upper bound for getScale(); the lower bound, 1, is the fit itself.
     */
    private static final float MAX_SCALE = 4f;

    private boolean mScaleEnabled = true;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public ImageViewTouch(Context context) {
        this(context, null);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps the product to 1..4 and scales by the ratio needed to land there. At 3.5
                // with a pinch factor of 1.5, the product 5.25 becomes 4, so the step is 4/3.5,
                // about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, getScale() * detector.getScaleFactor()));
                float factor = target / getScale();
                // Scaling about the focus keeps the point between the fingers still.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInView();
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At the fit a drag is not consumed, so nothing pans.
                if (getScale() <= 1f) {
                    return false;
                }
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated to move the image with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                keepInView();
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                refit();
                return true;
            }
        });
    }

    /**
     * With scaling off the image stays at its fit and touches pass through.
     */
    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mScaleEnabled || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        mScaleDetector.onTouchEvent(event);
        // Skipping the gesture detector during a pinch keeps two-finger motion from also panning.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * Pans back so a zoomed image leaves no gap at an edge it could cover.
     */
    private void keepInView() {
        RectF rect = getBitmapRect();
        if (rect == null) {
            return;
        }
        float dx = 0;
        float dy = 0;
        float width = getWidth();
        float height = getHeight();
        // An image narrower than the view is centred: a view 1000 wide and an image 800 wide at
        // left 50 give dx 100 - 50 = 50. A wider image is only pushed back when one of its edges
        // has come inside the view.
        if (rect.width() <= width) {
            dx = (width - rect.width()) / 2f - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < width) {
            dx = width - rect.right;
        }
        if (rect.height() <= height) {
            dy = (height - rect.height()) / 2f - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < height) {
            dy = height - rect.bottom;
        }
        mSuppMatrix.postTranslate(dx, dy);
    }
}
