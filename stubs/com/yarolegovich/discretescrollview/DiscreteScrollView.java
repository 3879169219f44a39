// Stand-in for the DiscreteScrollView library, which Maven Central does not serve: only what the glue code calls.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A horizontal pager on RecyclerView. g is the index of the current item; b() tells the
 * listeners that it changed.
 */
public class DiscreteScrollView extends RecyclerView {
    public static int g;
    public final List<OnItemChangedListener> listeners = new ArrayList<>();

    public interface OnItemChangedListener {
        void onCurrentItemChanged(View view, int position);
    }

    public DiscreteScrollView(Context context) {
        super(context);
    }

    public void b() {
        View current = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(g);
        for (OnItemChangedListener listener : listeners) {
            listener.onCurrentItemChanged(current, g);
        }
    }
}
