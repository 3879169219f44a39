package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of a photo's text and its translation (layout activity_photo_tran_result), set once in the
 * constructor.
 */
public abstract class ActivityPhotoTranResultBinding extends ViewDataBinding {
    /** The view @id/event5Container. */
    public final StkRelativeLayout a;
    /** The view @id/photoTranIvBack. */
    public final ImageView b;
    /** The view @id/disIvChange. */
    public final ImageView c;
    public final TextView tvResult;
    /** The view @id/disIvCopy. */
    public final TextView e;
    /** The view @id/disLayFrom. */
    public final TextView f;
    /** The view @id/disLayTo. */
    public final TextView g;
    /** The view @id/photoTranTvSource. */
    public final TextView h;

    public ActivityPhotoTranResultBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            ImageView b, ImageView c, TextView tvResult, TextView e, TextView f, TextView g, TextView h) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.tvResult = tvResult;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
