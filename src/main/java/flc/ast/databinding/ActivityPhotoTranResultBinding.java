/*
 * Keeps the views for a photo's recognised text and its translation in public final fields, set by
 * position in the constructor. The binding holds no variables. Filling the two texts, swapping the
 * languages and copying are all done by the caller through these fields.
 */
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
    public final StkRelativeLayout event5Container;
    public final ImageView photoTranIvBack;
    /**
     * disIvChange is an ImageView, while disIvCopy below is a TextView, even though both carry the
     * dis prefix.
     */
    public final ImageView disIvChange;
    /**
     * tvResult and photoTranTvSource are separate TextViews. The binding sets no text on either
     * one.
     */
    public final TextView tvResult;
    public final TextView disIvCopy;
    /**
     * disLayFrom and disLayTo are TextViews, so their labels are set as text by the caller.
     */
    public final TextView disLayFrom;
    public final TextView disLayTo;
    public final TextView photoTranTvSource;

    /**
     * Five TextViews sit in the middle of the list, so a swap compiles silently. The cast to
     * Object picks the superclass constructor that takes an Object component.
     */
    public ActivityPhotoTranResultBinding(DataBindingComponent _bindingComponent, View _root,
            StkRelativeLayout event5Container, ImageView photoTranIvBack, ImageView disIvChange, TextView tvResult,
            TextView disIvCopy, TextView disLayFrom, TextView disLayTo, TextView photoTranTvSource) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed.
        this.event5Container = event5Container;
        this.photoTranIvBack = photoTranIvBack;
        this.disIvChange = disIvChange;
        this.tvResult = tvResult;
        this.disIvCopy = disIvCopy;
        this.disLayFrom = disLayFrom;
        this.disLayTo = disLayTo;
        this.photoTranTvSource = photoTranTvSource;
    }
}
