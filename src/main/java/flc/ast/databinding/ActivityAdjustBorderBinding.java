/*
 * Gives the crop and rotate screen typed references to its image, crop, rotate and action views,
 * with no bound variables. Callers read the public final fields directly. The constructor takes
 * every view by position and assigns each one to the field of the same name, so the view set is
 * fixed once the binding exists.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the views of the crop and rotate screen of a shot document (layout activity_adjust_border), set once in
 * the constructor.
 */
public abstract class ActivityAdjustBorderBinding extends ViewDataBinding {
    /**
     * ivImage, cropView and rotateImageView can all hold the picture. The binding never shows or
     * hides any of them, so switching between them is the caller's job.
     */
    public final ImageViewTouch ivImage;
    public final ImageView ivBack;
    public final StkLinearLayout adjustLlRotate;
    public final CropImageView cropView;
    public final RotateImageView rotateImageView;
    /**
     * ivRotateLeft and ivRotateRight are TextViews despite the prefix, so use them through that
     * type.
     */
    public final TextView ivRotateLeft;
    public final TextView ivRotateRight;
    public final TextView tvSave;
    public final TextView tvPrint;
    public final TextView adjustTvStep;

    /**
     * Arguments are positional. Swapping two views of the same type still compiles but wires the
     * wrong view, so callers must keep this exact order. The cast to Object picks the superclass
     * constructor that takes an Object component.
     */
    public ActivityAdjustBorderBinding(DataBindingComponent _bindingComponent, View _root, ImageViewTouch ivImage,
            ImageView ivBack, StkLinearLayout adjustLlRotate, CropImageView cropView, RotateImageView rotateImageView,
            TextView ivRotateLeft, TextView ivRotateRight, TextView tvSave, TextView tvPrint, TextView adjustTvStep) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed, with no null check. A null argument leaves its field null
        // for the binding's whole life.
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.adjustLlRotate = adjustLlRotate;
        this.cropView = cropView;
        this.rotateImageView = rotateImageView;
        this.ivRotateLeft = ivRotateLeft;
        this.ivRotateRight = ivRotateRight;
        this.tvSave = tvSave;
        this.tvPrint = tvPrint;
        this.adjustTvStep = adjustTvStep;
    }
}
