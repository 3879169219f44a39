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
    /** The view @id/event1Container. */
    public final StkRelativeLayout a;
    /** The view @id/lookConvIvBack. */
    public final ImageView b;
    /** The view @id/lookConvIvImage. */
    public final ImageView c;
    /** The view @id/lookConvTvClose. */
    public final TextView d;
    /** The view @id/lookConvTvDelete. */
    public final TextView e;
    /** The view @id/lookConvTvPrint. */
    public final TextView f;
    /** The view @id/lookConvTvRename. */
    public final TextView g;
    /** The view @id/lookConvTvShare. */
    public final TextView h;
    /** The view @id/lookConvTvSave. */
    public final TextView i;

    public ActivityLookConvImgBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            ImageView b, ImageView c, TextView d, TextView e, TextView f, TextView g, TextView h, TextView i) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
