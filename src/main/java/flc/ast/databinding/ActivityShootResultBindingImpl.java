/*
 * Concrete binding that forwards three image views, a PhotoModelView, two relative layouts and a
 * save text to its parent, and keeps one dirty flag. invalidateAll marks the flag and requests a
 * rebind. executeBindings, reached through that rebind, zeroes the flag so that hasPendingBindings
 * turns false.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.PhotoModelView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShootResultBindingImpl extends ActivityShootResultBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Seven ids get indices 1 to 7 in put order; putting an id again would overwrite its index
        // rather than add a row.
        sViewsWithIds.put(R.id.shootResultIvBack, 1);
        sViewsWithIds.put(R.id.tvSave, 2);
        sViewsWithIds.put(R.id.photoModelView, 3);
        sViewsWithIds.put(R.id.shootResultIvFrame, 4);
        sViewsWithIds.put(R.id.shootResultIvFramePage, 5);
        sViewsWithIds.put(R.id.shootResultLayoutComp, 6);
        sViewsWithIds.put(R.id.shootResultLayoutResult, 7);
    }

    public ActivityShootResultBindingImpl(DataBindingComponent bindingComponent, View root, ImageView shootResultIvBack,
            ImageView shootResultIvFrame, ImageView shootResultIvFramePage, PhotoModelView photoModelView,
            StkRelativeLayout layoutComp, StkRelativeLayout layoutResult, TextView tvSave) {
        // layoutComp and layoutResult fill the parent's layout parameters at this position, and
        // same-typed neighbours must keep their order.
        super(bindingComponent, root, shootResultIvBack, shootResultIvFrame, shootResultIvFramePage, photoModelView,
                layoutComp, layoutResult, tvSave);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id while keeping no reference to the variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
