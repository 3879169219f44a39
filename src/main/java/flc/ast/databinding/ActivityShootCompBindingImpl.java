/*
 * Concrete binding whose constructor gathers a back icon, three RoundImageViews, two
 * StkLinearLayouts and four text views and passes them on to the parent. The rest is the dirty-bit
 * cycle: invalidateAll sets bit 0x1L and requests a rebind, and hasPendingBindings stays true
 * until executeBindings zeroes the bit. No view is updated along the way.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

public class ActivityShootCompBindingImpl extends ActivityShootCompBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eleven ids map to indices 1 through 11 in the order they are put.
        sViewsWithIds.put(R.id.shootCompIvBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.shootCompLlTwoSides, 3);
        sViewsWithIds.put(R.id.shootCompTvSidesTitle, 4);
        sViewsWithIds.put(R.id.shootCompIvSide1, 5);
        sViewsWithIds.put(R.id.shootCompTvSidesDesc, 6);
        sViewsWithIds.put(R.id.shootCompIvSide2, 7);
        sViewsWithIds.put(R.id.shootCompLlOneSide, 8);
        sViewsWithIds.put(R.id.shootCompTvTitle, 9);
        sViewsWithIds.put(R.id.shootCompIvSingle, 10);
        sViewsWithIds.put(R.id.tvPrint, 11);
    }

    /**
     * The side images and side layouts pass through in declared order; swapping two arguments of
     * the same type would still compile.
     */
    public ActivityShootCompBindingImpl(DataBindingComponent bindingComponent, View root, ImageView shootCompIvBack,
            RoundImageView shootCompIvSide1, RoundImageView shootCompIvSide2, RoundImageView shootCompIvSingle,
            StkLinearLayout shootCompLlTwoSides, StkLinearLayout shootCompLlOneSide, TextView tvPrint,
            TextView shootCompTvSidesTitle, TextView shootCompTvSidesDesc, TextView shootCompTvTitle) {
        super(bindingComponent, root, shootCompIvBack, shootCompIvSide1, shootCompIvSide2, shootCompIvSingle,
                shootCompLlTwoSides, shootCompLlOneSide, tvPrint, shootCompTvSidesTitle, shootCompTvSidesDesc,
                shootCompTvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so the scheduling call does not run while
        // holding this object's monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; 0x1L is the only value this class ever stores.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step; views keep whatever state the layout or
            // calling code gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
