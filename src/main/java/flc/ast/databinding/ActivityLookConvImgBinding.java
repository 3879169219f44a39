/*
 * Keeps the views of one conversion record in public final fields: a container, two ImageViews and
 * six action TextViews. The constructor sets them by position, and the binding holds no variables.
 * All showing, hiding and click handling goes through these fields from the caller.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of one conversion record (layout activity_look_conv_img), set once in the constructor.
 */
public abstract class ActivityLookConvImgBinding extends ViewDataBinding {
    /**
     * event1Container is a StkRelativeLayout that wraps the rest.
     */
    public final StkRelativeLayout event1Container;
    public final ImageView lookConvIvBack;
    /**
     * lookConvIvImage is the only image view for the record. The binding loads nothing into it.
     */
    public final ImageView lookConvIvImage;
    /**
     * lookConvTvClose through lookConvTvSave are all TextViews, so a click handler must be set on
     * each one by the caller.
     */
    public final TextView lookConvTvClose;
    public final TextView lookConvTvDelete;
    public final TextView lookConvTvPrint;
    public final TextView lookConvTvRename;
    public final TextView lookConvTvShare;
    public final TextView lookConvTvSave;

    /**
     * Six TextViews come last in a row, ending with share and then save. A swapped pair compiles
     * and wires the wrong action, so keep this exact order. The cast to Object selects the
     * superclass constructor that takes an Object component.
     */
    public ActivityLookConvImgBinding(DataBindingComponent _bindingComponent, View _root,
            StkRelativeLayout event1Container, ImageView lookConvIvBack, ImageView lookConvIvImage,
            TextView lookConvTvClose, TextView lookConvTvDelete, TextView lookConvTvPrint, TextView lookConvTvRename,
            TextView lookConvTvShare, TextView lookConvTvSave) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed, without null checks.
        this.event1Container = event1Container;
        this.lookConvIvBack = lookConvIvBack;
        this.lookConvIvImage = lookConvIvImage;
        this.lookConvTvClose = lookConvTvClose;
        this.lookConvTvDelete = lookConvTvDelete;
        this.lookConvTvPrint = lookConvTvPrint;
        this.lookConvTvRename = lookConvTvRename;
        this.lookConvTvShare = lookConvTvShare;
        this.lookConvTvSave = lookConvTvSave;
    }
}
