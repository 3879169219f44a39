/*
 * Holds references to the views of the copy-result page, passed in already built along with the
 * root view, and adds no behaviour of its own. Callers reach each view through a final public
 * field instead of looking it up by id.
 */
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
    public final ImageView shootCompIvBack;
    public final RoundImageView shootCompIvSide1;
    public final RoundImageView shootCompIvSide2;
    public final RoundImageView shootCompIvSingle;
    /**
     * shootCompLlTwoSides and shootCompLlOneSide are two separate containers of the layout; which
     * one a screen fills is decided outside this class.
     */
    public final StkLinearLayout shootCompLlTwoSides;
    public final StkLinearLayout shootCompLlOneSide;
    public final TextView tvPrint;
    public final TextView shootCompTvSidesTitle;
    public final TextView shootCompTvSidesDesc;
    public final TextView shootCompTvTitle;

    /**
     * Each argument is stored as given, with no null check, so a view missing from the layout
     * shows up as a null field only when it is used. Several parameters share a type (three
     * RoundImageViews, four TextViews), so swapping two of them silently swaps their fields.
     */
    public ActivityShootCompBinding(DataBindingComponent _bindingComponent, View _root, ImageView shootCompIvBack,
            RoundImageView shootCompIvSide1, RoundImageView shootCompIvSide2, RoundImageView shootCompIvSingle,
            StkLinearLayout shootCompLlTwoSides, StkLinearLayout shootCompLlOneSide, TextView tvPrint,
            TextView shootCompTvSidesTitle, TextView shootCompTvSidesDesc, TextView shootCompTvTitle) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.shootCompIvBack = shootCompIvBack;
        this.shootCompIvSide1 = shootCompIvSide1;
        this.shootCompIvSide2 = shootCompIvSide2;
        this.shootCompIvSingle = shootCompIvSingle;
        this.shootCompLlTwoSides = shootCompLlTwoSides;
        this.shootCompLlOneSide = shootCompLlOneSide;
        this.tvPrint = tvPrint;
        this.shootCompTvSidesTitle = shootCompTvSidesTitle;
        this.shootCompTvSidesDesc = shootCompTvSidesDesc;
        this.shootCompTvTitle = shootCompTvTitle;
    }
}
