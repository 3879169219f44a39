package com.valtaza.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Paints a mosaic over a picture: where the finger goes, the picture shows in coarse blocks.
 * sourceBitmap is the picture; the strokes are drawn through canvas into paintBitmap, a mutable
 * bitmap of the same size that the view shows.
 */
public class MosaicPaintView extends View {
    private static final int BLOCK_SIZE = 24;

    public Bitmap sourceBitmap;
    public Bitmap paintBitmap;
    public Canvas canvas = new Canvas();

    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public MosaicPaintView(Context context) {
        this(context, null);
    }

    public MosaicPaintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MosaicPaintView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mStrokePaint.setStrokeJoin(Paint.Join.ROUND);
        mStrokePaint.setStrokeWidth(30 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (paintBitmap != null && !paintBitmap.isRecycled()) {
            viewCanvas.drawBitmap(paintBitmap, 0f, 0f, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (paintBitmap == null || sourceBitmap == null) {
            return false;
        }
        if (mStrokePaint.getShader() == null) {
            canvas.setBitmap(paintBitmap);
            mStrokePaint.setShader(new BitmapShader(mosaicOf(sourceBitmap), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mPath.reset();
                mPath.moveTo(x, y);
                mPath.lineTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                mPath.lineTo(x, y);
                break;
            default:
                break;
        }
        canvas.drawPath(mPath, mStrokePaint);
        invalidate();
        return true;
    }

    /**
     * The picture in blocks: shrunk by BLOCK_SIZE and blown up again without filtering.
     */
    private static Bitmap mosaicOf(Bitmap bitmap) {
        int width = Math.max(1, bitmap.getWidth() / BLOCK_SIZE);
        int height = Math.max(1, bitmap.getHeight() / BLOCK_SIZE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, false);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
    }
}
