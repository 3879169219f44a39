/*
 * Holds seven views of the conversion result in public final fields. The constructor sets them by
 * position, and nothing updates them afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the result of a conversion (layout activity_conv), set once in the constructor.
 */
public abstract class ActivityConvBinding extends ViewDataBinding {
    public final ImageView ivReturn;
    public final ImageView ivImage;
    /**
     * ivBack, ivPrint, ivSave and ivShare are TextViews, while the ImageViews are ivReturn and
     * ivImage, so choose by field type rather than by prefix.
     */
    public final TextView ivBack;
    public final TextView ivPrint;
    public final TextView ivSave;
    public final TextView ivShare;
    public final TextView tvConvTitle;

    /**
     * Five TextViews follow in a row, so a swapped argument compiles but wires the wrong view. The
     * cast to Object selects the superclass constructor that takes an Object component.
     */
    public ActivityConvBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivReturn,
            ImageView ivImage, TextView ivBack, TextView ivPrint, TextView ivSave, TextView ivShare,
            TextView tvConvTitle) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed with no null check.
        this.ivReturn = ivReturn;
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.ivPrint = ivPrint;
        this.ivSave = ivSave;
        this.ivShare = ivShare;
        this.tvConvTitle = tvConvTitle;
    }
}
