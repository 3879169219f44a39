/*
 * Draws the image clipped to a rounded rectangle the size of the view, with an 8 dp corner radius,
 * by clipping the canvas before ImageView does its own drawing and restoring the canvas
 * afterwards.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;

/**
 * An ImageView with rounded corners.
 */
public class RoundImageView extends ImageView {

    private final float mRadius = SizeUtils.dp2px(8);
    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt on every draw, so the clip follows the current width and height
        // after any relayout.
        mRect.set(0, 0, getWidth(), getHeight());
        mClipPath.reset();
        mClipPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        // The save/restore pair confines the clip to the image, so nothing drawn on this canvas
        // afterwards is cut to the rounded shape.
        canvas.save();
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
