/*
 * Keeps the views of the shot-result page, passed in with the root view, as final public fields
 * for callers to read.
 */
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
    public final ImageView shootResultIvBack;
    public final ImageView shootResultIvFrame;
    public final ImageView shootResultIvFramePage;
    public final PhotoModelView photoModelView;
    /**
     * layoutComp and layoutResult are two separate relative-layout containers of the page.
     */
    public final StkRelativeLayout layoutComp;
    public final StkRelativeLayout layoutResult;
    public final TextView tvSave;

    /**
     * Arguments are stored in the order given, without checks; the three ImageViews share a type,
     * so their order must match the field they belong in.
     */
    public ActivityShootResultBinding(DataBindingComponent _bindingComponent, View _root, ImageView shootResultIvBack,
            ImageView shootResultIvFrame, ImageView shootResultIvFramePage, PhotoModelView photoModelView,
            StkRelativeLayout layoutComp, StkRelativeLayout layoutResult, TextView tvSave) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.shootResultIvBack = shootResultIvBack;
        this.shootResultIvFrame = shootResultIvFrame;
        this.shootResultIvFramePage = shootResultIvFramePage;
        this.photoModelView = photoModelView;
        this.layoutComp = layoutComp;
        this.layoutResult = layoutResult;
        this.tvSave = tvSave;
    }
}
