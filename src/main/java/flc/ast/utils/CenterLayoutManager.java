/*
 * LinearLayoutManager subclass whose only change is to smooth scrolling: instead of the default
 * scroller it runs a CenterSmoothScroller aimed at the requested position.
 */
package flc.ast.utils;

import scroller.CenterSmoothScroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView,
                                             RecyclerView.State state,
                                             int position) {
        // A new scroller is built on each call because a SmoothScroller serves one scroll. The
        // State argument is not consulted.
        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }

}
