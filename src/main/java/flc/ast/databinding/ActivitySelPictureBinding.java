/*
 * Holds the picture picker's list, bottom bar, confirm button and empty view in public final
 * fields. ActivitySelPictureBindingImpl completes it for the runtime.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the picture picker (layout activity_sel_picture), set once in the constructor.
 */
public abstract class ActivitySelPictureBinding extends ViewDataBinding {
    public final ImageView ivBack;
    public final StkRecycleView rvPicture;
    /**
     * bottomBar is a plain LinearLayout, not the Stk container used elsewhere.
     */
    public final LinearLayout bottomBar;
    public final TextView tvConfirm;
    /**
     * emptyView is separate from rvPicture, so the caller must switch between the two.
     */
    public final TextView emptyView;

    /**
     * ActivitySelPictureBindingImpl forwards its arguments in this exact order.
     */
    public ActivitySelPictureBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack,
            StkRecycleView rvPicture, LinearLayout bottomBar, TextView tvConfirm, TextView emptyView) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed, with no null check.
        this.ivBack = ivBack;
        this.rvPicture = rvPicture;
        this.bottomBar = bottomBar;
        this.tvConfirm = tvConfirm;
        this.emptyView = emptyView;
    }
}
