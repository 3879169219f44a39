/*
 * Holds the tab host and the two tab views of the main screen in public final fields.
 * ActivityHomeBindingImpl completes it for the data binding runtime.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the main screen: the tab fragment above and the tabs below (layout activity_home), set once
 * in the constructor.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
    /**
     * A FrameLayout, so it can act as the container for a fragment swapped in by the caller.
     */
    public final FrameLayout flContainer;
    public final TextView tvPrint;
    public final TextView tvConv;

    /**
     * ActivityHomeBindingImpl passes its arguments straight through to this constructor in this
     * same order.
     */
    public ActivityHomeBinding(DataBindingComponent _bindingComponent, View _root, FrameLayout flContainer,
            TextView tvPrint, TextView tvConv) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.flContainer = flContainer;
        this.tvPrint = tvPrint;
        this.tvConv = tvConv;
    }
}
