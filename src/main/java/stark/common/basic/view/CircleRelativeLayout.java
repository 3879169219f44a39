/*
 * Keeps one oval GradientDrawable as its background and recolours it in place, so the layout stays
 * round while its children lay out as in any RelativeLayout.
 */
package stark.common.basic.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout drawn as a circle filled with its colour (see {@link #setColor(int)}).
 */
public class CircleRelativeLayout extends RelativeLayout {

    private final GradientDrawable mCircle = new GradientDrawable();

    public CircleRelativeLayout(Context context) {
        this(context, null);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCircle.setShape(GradientDrawable.OVAL);
        // Set after the super constructor, so it replaces any background given in XML; a
        // non-square size gives an ellipse.
        setBackground(mCircle);
    }

    /**
     * Fills the circle with the colour (ARGB).
     */
    public void setColor(int color) {
        mCircle.setColor(color);
    }
}
