// Stand-in for the DiscreteScrollView library, which Maven Central does not serve: only what the glue code calls.
package com.yarolegovich.discretescrollview;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal pager on RecyclerView. g is the index of the current item; b() tells the
 * listeners that it changed, and the app's code adds none.
 */
public class DiscreteScrollView extends RecyclerView {
    public static int g;

    public DiscreteScrollView(Context context) {
        super(context);
    }

    public void b() {
    }
}
