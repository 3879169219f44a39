// Stand-in for the TitleBar view library, which Maven Central does not serve: only what the glue code calls.
package com.hjq.bar;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A title bar that lays its children out again whenever its own bounds change.
 */
public class TitleBar extends FrameLayout implements View.OnLayoutChangeListener {
    public TitleBar(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
            requestLayout();
        }
    }
}
