/*
 * Holds the views for the plant results of a photo in public final fields, set by position in the
 * constructor. A recycler view lists the candidates, and three TextViews describe the chosen one.
 * The caller must keep those texts in step with the list.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the plants a photo may show (layout activity_plant_rec_result), set once in the constructor.
 */
public abstract class ActivityPlantRecResultBinding extends ViewDataBinding {
    public final StkRelativeLayout event1Container;
    public final ImageView ivBack;
    /**
     * A RoundImageView holds the photo. The binding loads nothing into it.
     */
    public final RoundImageView ivImage;
    /**
     * rvResult needs an adapter and a layout manager from the caller before it shows anything.
     */
    public final StkRecycleView rvResult;
    /**
     * tvName, tvDesc and tvMore are TextViews that the binding never fills.
     */
    public final TextView tvName;
    public final TextView tvDesc;
    public final TextView tvMore;

    /**
     * The order is fixed, with three TextViews in a row at the end. The cast to Object selects the
     * superclass constructor that takes an Object component.
     */
    public ActivityPlantRecResultBinding(DataBindingComponent _bindingComponent, View _root,
            StkRelativeLayout event1Container, ImageView ivBack, RoundImageView ivImage, StkRecycleView rvResult,
            TextView tvName, TextView tvDesc, TextView tvMore) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is kept as passed, with no null check.
        this.event1Container = event1Container;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.rvResult = rvResult;
        this.tvName = tvName;
        this.tvDesc = tvDesc;
        this.tvMore = tvMore;
    }
}
