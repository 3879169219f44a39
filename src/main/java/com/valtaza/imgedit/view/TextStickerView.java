package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A line of text over an image that the user can drag; a dashed help box shows round it until
 * it is hidden for saving.
 */
public class TextStickerView extends View {
    private String mText = "";
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBoxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect mTextBounds = new Rect();
    private final RectF mBox = new RectF();
    private boolean mShowHelpBox = true;
    private float mCenterX = -1;
    private float mCenterY = -1;
    private float mLastX;
    private float mLastY;
    private final float mPadding;

    public TextStickerView(Context context) {
        this(context, null);
    }

    public TextStickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextStickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mPadding = 8 * density;
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(24 * density);
        mBoxPaint.setColor(Color.WHITE);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(1.5f * density);
        mBoxPaint.setPathEffect(new DashPathEffect(new float[]{6 * density, 4 * density}, 0));
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        mShowHelpBox = true;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    public void setShowHelpBox(boolean show) {
        mShowHelpBox = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(mText)) {
            return;
        }
        if (mCenterX < 0) {
            mCenterX = getWidth() / 2f;
            mCenterY = getHeight() / 2f;
        }
        mTextPaint.getTextBounds(mText, 0, mText.length(), mTextBounds);
        float textWidth = mTextPaint.measureText(mText);
        float left = mCenterX - textWidth / 2f;
        float baseline = mCenterY - mTextBounds.exactCenterY();
        canvas.drawText(mText, left, baseline, mTextPaint);
        mBox.set(left - mPadding, mCenterY - mTextBounds.height() / 2f - mPadding,
                left + textWidth + mPadding, mCenterY + mTextBounds.height() / 2f + mPadding);
        if (mShowHelpBox) {
            canvas.drawRect(mBox, mBoxPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (TextUtils.isEmpty(mText) || !mBox.contains(x, y)) {
                    return false;
                }
                mLastX = x;
                mLastY = y;
                mShowHelpBox = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                mCenterX += x - mLastX;
                mCenterY += y - mLastY;
                mLastX = x;
                mLastY = y;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
