/*
 * Collects twenty-nine views of the print editing screen into public final fields. These include
 * three image views that can hold the picture, three tab groups with their own panels, a rotation
 * SeekBar, a colour list, a text input and a text sticker. The constructor fixes every reference
 * by position. The binding links none of them, so the caller must switch panels, apply the
 * rotation and crop, and move text from etText to tvSticker.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of a photo to rotate, crop and write on before printing (layout activity_print_picture), set
 * once in the constructor.
 */
public abstract class ActivityPrintPictureBinding extends ViewDataBinding {
    /**
     * etText is a plain EditText. Nothing here copies its text to tvSticker.
     */
    public final EditText etText;
    /**
     * ivImage, cropView and rotateImageView can all hold the picture. Which one is shown at a time
     * is up to the caller.
     */
    public final ImageViewTouch ivImage;
    public final ImageView ivBack;
    /**
     * ivEdit, ivCut and ivText are ImageViews that pair with the llEdit, llCut and llText layouts
     * and the tvEdit, tvCut and tvText labels.
     */
    public final ImageView ivEdit;
    public final ImageView ivCut;
    public final ImageView ivText;
    public final StkLinearLayout llEdit;
    public final StkLinearLayout llCut;
    public final StkLinearLayout llText;
    /**
     * llCutPanel and llTextPanel are StkLinearLayouts, but llEditPanel is a StkRelativeLayout
     * despite its prefix.
     */
    public final StkLinearLayout llCutPanel;
    public final StkLinearLayout llTextPanel;
    public final CropImageView cropView;
    public final RotateImageView rotateImageView;
    public final StkRelativeLayout printContainer;
    public final StkRelativeLayout llEditPanel;
    /**
     * rvColor needs an adapter and a layout manager from the caller.
     */
    public final StkRecycleView rvColor;
    /**
     * The binding sets no range and no listener on sbRotate, so the caller must map its progress
     * to an angle.
     */
    public final SeekBar sbRotate;
    public final TextView tvPrint;
    /**
     * The cancel and save views come in pairs for rotate, cut and text, plus tvConfirmText, and
     * all are TextViews. The fields are not declared in a steady order, so match them by name.
     */
    public final TextView tvCancelRotate;
    public final TextView tvSaveCut;
    public final TextView tvCancelCut;
    public final TextView tvSaveRotate;
    public final TextView tvCancelText;
    public final TextView tvSaveText;
    public final TextView tvConfirmText;
    public final TextView tvEdit;
    public final TextView tvCut;
    public final TextView tvText;
    /**
     * tvSticker is a TextStickerView, not a TextView, even though its name begins with tv.
     */
    public final TextStickerView tvSticker;

    /**
     * Twelve TextViews come in a row with no type difference between them, so a swapped argument
     * compiles and wires the wrong button. The cast to Object picks the superclass constructor
     * that takes an Object component.
     */
    public ActivityPrintPictureBinding(DataBindingComponent _bindingComponent, View _root, EditText etText,
            ImageViewTouch ivImage, ImageView ivBack, ImageView ivEdit, ImageView ivCut, ImageView ivText,
            StkLinearLayout llEdit, StkLinearLayout llCut, StkLinearLayout llText, StkLinearLayout llCutPanel,
            StkLinearLayout llTextPanel, CropImageView cropView, RotateImageView rotateImageView,
            StkRelativeLayout printContainer, StkRelativeLayout llEditPanel, StkRecycleView rvColor,
            SeekBar sbRotate, TextView tvPrint, TextView tvCancelRotate, TextView tvSaveCut, TextView tvCancelCut,
            TextView tvSaveRotate, TextView tvCancelText, TextView tvSaveText, TextView tvConfirmText,
            TextView tvEdit, TextView tvCut, TextView tvText, TextStickerView tvSticker) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed, without null checks, and stays fixed for the binding's
        // life.
        this.etText = etText;
        this.ivImage = ivImage;
        this.ivBack = ivBack;
        this.ivEdit = ivEdit;
        this.ivCut = ivCut;
        this.ivText = ivText;
        this.llEdit = llEdit;
        this.llCut = llCut;
        this.llText = llText;
        this.llCutPanel = llCutPanel;
        this.llTextPanel = llTextPanel;
        this.cropView = cropView;
        this.rotateImageView = rotateImageView;
        this.printContainer = printContainer;
        this.llEditPanel = llEditPanel;
        this.rvColor = rvColor;
        this.sbRotate = sbRotate;
        this.tvPrint = tvPrint;
        this.tvCancelRotate = tvCancelRotate;
        this.tvSaveCut = tvSaveCut;
        this.tvCancelCut = tvCancelCut;
        this.tvSaveRotate = tvSaveRotate;
        this.tvCancelText = tvCancelText;
        this.tvSaveText = tvSaveText;
        this.tvConfirmText = tvConfirmText;
        this.tvEdit = tvEdit;
        this.tvCut = tvCut;
        this.tvText = tvText;
        this.tvSticker = tvSticker;
    }
}
