/*
 * Makes a RecyclerView smooth scroll stop with the target item centred in the visible area.
 */
package scroller;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/**
 * Smooth scroller that stops with the target item in the middle of the list instead of at an edge.
 */
public class CenterSmoothScroller extends LinearSmoothScroller {

    public CenterSmoothScroller(Context context) {
        super(context);
    }

    /**
     * The distance that puts the item's centre on the box's centre.
     */
    @Override
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Both centres use integer halves. For a box of 0–1000 and a view at 1200–1400, this gives
        // 500 − 1300 = −800, moving the view back by 800 px. snapPreference is ignored.
        return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2);
    }
}
