/*
 * Concrete binding for a layout of twenty-nine views, among them a zoomable ImageViewTouch, a
 * RotateImageView, a CropImageView, a TextStickerView, a SeekBar, an EditText, a StkRecycleView
 * and several StkLinearLayout panels. The constructor forwards every view to
 * ActivityPrintPictureBinding in one fixed order, and a static map assigns each view id an index
 * from 1 to 29. Variables are not stored and field changes are ignored, so the binding lifecycle
 * reduces to one flag. invalidateAll sets mDirtyFlags to 1 and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.TextStickerView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPrintPictureBindingImpl extends ActivityPrintPictureBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds 0 or 1 in the shown code; any value other than 0 makes hasPendingBindings return true.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Twenty-nine distinct ids map to indexes 1 through 29. The index order differs from the
        // constructor's parameter order, so the two cannot be matched by position. An id not
        // listed reads back as 0.
        sViewsWithIds.put(R.id.printPictureIvBack, 1);
        sViewsWithIds.put(R.id.printPictureTvPrint, 2);
        sViewsWithIds.put(R.id.printPicturePrintContainer, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.rotateImageView, 5);
        sViewsWithIds.put(R.id.cropView, 6);
        sViewsWithIds.put(R.id.printPictureTvSticker, 7);
        sViewsWithIds.put(R.id.printPictureLlEditPanel, 8);
        sViewsWithIds.put(R.id.printPictureTvCancelRotate, 9);
        sViewsWithIds.put(R.id.printPictureTvSaveCut, 10);
        sViewsWithIds.put(R.id.printPictureLlCutPanel, 11);
        sViewsWithIds.put(R.id.printPictureSbRotate, 12);
        sViewsWithIds.put(R.id.printPictureTvCancelCut, 13);
        sViewsWithIds.put(R.id.printPictureTvSaveRotate, 14);
        sViewsWithIds.put(R.id.printPictureLlTextPanel, 15);
        sViewsWithIds.put(R.id.printPictureEtText, 16);
        sViewsWithIds.put(R.id.printPictureTvConfirmText, 17);
        sViewsWithIds.put(R.id.printPictureRvColor, 18);
        sViewsWithIds.put(R.id.printPictureTvCancelText, 19);
        sViewsWithIds.put(R.id.printPictureTvSaveText, 20);
        sViewsWithIds.put(R.id.printPictureLlEdit, 21);
        sViewsWithIds.put(R.id.printPictureIvEdit, 22);
        sViewsWithIds.put(R.id.printPictureTvEdit, 23);
        sViewsWithIds.put(R.id.printPictureLlCut, 24);
        sViewsWithIds.put(R.id.printPictureIvCut, 25);
        sViewsWithIds.put(R.id.printPictureTvCut, 26);
        sViewsWithIds.put(R.id.printPictureLlText, 27);
        sViewsWithIds.put(R.id.printPictureIvText, 28);
        sViewsWithIds.put(R.id.printPictureTvText, 29);
    }


    /**
     * Eleven parameters are TextView, five are StkLinearLayout and four are ImageView, so the
     * compiler cannot catch a swapped argument. The order must match the base constructor exactly.
     */
    public ActivityPrintPictureBindingImpl(DataBindingComponent bindingComponent, View root, EditText etText,
            ImageViewTouch ivImage, ImageView ivBack, ImageView ivEdit, ImageView ivCut, ImageView ivText,
            StkLinearLayout llEdit, StkLinearLayout llCut, StkLinearLayout llText, StkLinearLayout llCutPanel,
            StkLinearLayout llTextPanel, CropImageView cropView, RotateImageView rotateImageView,
            StkRelativeLayout printContainer, StkRelativeLayout llEditPanel, StkRecycleView rvColor, SeekBar sbRotate,
            TextView tvPrint, TextView tvCancelRotate, TextView tvSaveCut, TextView tvCancelCut, TextView tvSaveRotate,
            TextView tvCancelText, TextView tvSaveText, TextView tvConfirmText, TextView tvEdit, TextView tvCut,
            TextView tvText, TextStickerView tvSticker)
    {
        super(bindingComponent, root, etText, ivImage, ivBack, ivEdit, ivCut, ivText, llEdit, llCut, llText, llCutPanel,
                llTextPanel, cropView, rotateImageView, printContainer, llEditPanel, rvColor, sbRotate, tvPrint,
                tvCancelRotate, tvSaveCut, tvCancelCut, tvSaveRotate, tvCancelText, tvSaveText, tvConfirmText, tvEdit,
                tvCut, tvText, tvSticker);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized ( this )
        {
            if ( mDirtyFlags != 0 )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized ( this )
        {
                mDirtyFlags = 1;
        }
        // Requested after the synchronized block ends, once the flag already reads 1.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Returns false for every field, so no field change makes this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            // The base class calls this when it processes pending bindings. With no expressions to
            // evaluate, it only clears the flag, after which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
