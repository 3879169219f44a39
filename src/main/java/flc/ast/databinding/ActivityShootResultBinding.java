package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of one shot side in its frame (layout activity_shoot_result), set once in the constructor.
 */
public abstract class ActivityShootResultBinding extends ViewDataBinding {
    /** The view @id/shootResultIvBack. */
    public final ImageView a;
    /** The view @id/shootResultIvFrame. */
    public final ImageView b;
    /** The view @id/shootResultIvFramePage. */
    public final ImageView c;
    /** The view @id/photoModelView. */
    public final PhotoModelView d;
    public final StkRelativeLayout layoutComp;
    public final StkRelativeLayout layoutResult;
    /** The view @id/tvSave. */
    public final TextView g;

    public ActivityShootResultBinding(DataBindingComponent _bindingComponent, View _root, ImageView a, ImageView b,
            ImageView c, PhotoModelView d, StkRelativeLayout layoutComp, StkRelativeLayout layoutResult, TextView g) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.layoutComp = layoutComp;
        this.layoutResult = layoutResult;
        this.g = g;
    }
}
