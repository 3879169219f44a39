/*
 * Concrete binding that passes its ten views to ActivityAdjustBorderBinding and tracks a single
 * dirty flag. invalidateAll raises the flag and requests a rebind, hasPendingBindings reports it,
 * and executeBindings only clears it, because no variable or field is ever bound; every flag
 * access holds this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.RotateImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityAdjustBorderBindingImpl extends ActivityAdjustBorderBinding {
    /**
     * Maps each layout view id to a position from 1 to 10, filled once in the static initializer.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 0 when no rebind is pending and 1 after invalidateAll; it is read and written only inside
     * synchronized (this).
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever marks this binding dirty.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.adjustIvBack, 1);
        sparseIntArray.put(R.id.ivImage, 2);
        sparseIntArray.put(R.id.cropView, 3);
        sparseIntArray.put(R.id.rotateImageView, 4);
        sparseIntArray.put(R.id.adjustTvStep, 5);
        sparseIntArray.put(R.id.adjustLlRotate, 6);
        sparseIntArray.put(R.id.adjustIvRotateLeft, 7);
        sparseIntArray.put(R.id.adjustIvRotateRight, 8);
        sparseIntArray.put(R.id.adjustTvSave, 9);
        sparseIntArray.put(R.id.adjustTvPrint, 10);
    }

    public ActivityAdjustBorderBindingImpl(DataBindingComponent component, View root, ImageViewTouch ivImage,
            ImageView ivBack, StkLinearLayout adjustLlRotate, CropImageView cropView, RotateImageView rotateImageView,
            TextView ivRotateLeft, TextView ivRotateRight, TextView tvSave, TextView tvPrint, TextView adjustTvStep) {
        super(component, root, ivImage, ivBack, adjustLlRotate, cropView, rotateImageView, ivRotateLeft, ivRotateRight,
                tvSave, tvPrint, adjustTvStep);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value, leaving the dirty flag unchanged.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
