package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the text read off a photo (layout activity_text_rec_result), set once in the constructor.
 */
public abstract class ActivityTextRecResultBinding extends ViewDataBinding {
    /** The view @id/event1Container. */
    public final StkRelativeLayout a;
    /** The view @id/textRecIvBack. */
    public final ImageView b;
    /** The view @id/textRecIvImage. */
    public final ImageView c;
    /** The view @id/tvCopy. */
    public final TextView d;
    /** The view @id/textRecTvText. */
    public final TextView e;
    /** The view @id/tvTran. */
    public final TextView f;

    public ActivityTextRecResultBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            ImageView b, ImageView c, TextView d, TextView e, TextView f) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
