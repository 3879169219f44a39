/*
 * Concrete binding that hands its three views to ActivityDiscriminateBinding and runs the rebind
 * cycle on one flag. invalidateAll sets it to 1 and requests a rebind, hasPendingBindings checks
 * it and executeBindings sets it back to 0, each under this object's lock; no variable or field is
 * bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

public class ActivityDiscriminateBindingImpl extends ActivityDiscriminateBinding {
    /**
     * Three layout ids mapped to positions 1 to 3 in the static block.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Nonzero only between invalidateAll and the next executeBindings.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.discriminateIvBack, 1);
        sparseIntArray.put(R.id.discriminateImageTouch, 2);
        sparseIntArray.put(R.id.discriminateTvTitle, 3);
    }

    public ActivityDiscriminateBindingImpl(DataBindingComponent component, View root, ImageView ivBack,
            ImageViewTouch imageTouch, TextView tvTitle) {
        super(component, root, ivBack, imageTouch, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Outside the synchronized block, so the lock is not held while the rebind is scheduled.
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
        // Reports success for any id while ignoring the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
