package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the views of the copied sides of a document on one page (layout activity_shoot_comp), set once in the
 * constructor.
 */
public abstract class ActivityShootCompBinding extends ViewDataBinding {
    /** The view @id/shootCompIvBack. */
    public final ImageView a;
    /** The view @id/shootCompIvSide1. */
    public final RoundImageView b;
    /** The view @id/shootCompIvSide2. */
    public final RoundImageView c;
    /** The view @id/shootCompIvSingle. */
    public final RoundImageView d;
    /** The view @id/shootCompLlTwoSides. */
    public final StkLinearLayout e;
    /** The view @id/shootCompLlOneSide. */
    public final StkLinearLayout f;
    /** The view @id/tvPrint. */
    public final TextView g;
    /** The view @id/shootCompTvSidesTitle. */
    public final TextView h;
    /** The view @id/shootCompTvSidesDesc. */
    public final TextView i;
    /** The view @id/shootCompTvTitle. */
    public final TextView j;

    public ActivityShootCompBinding(DataBindingComponent _bindingComponent, View _root, ImageView a,
            RoundImageView b, RoundImageView c, RoundImageView d, StkLinearLayout e, StkLinearLayout f, TextView g,
            TextView h, TextView i, TextView j) {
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
        this.j = j;
    }
}
