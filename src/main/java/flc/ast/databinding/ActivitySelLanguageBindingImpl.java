/*
 * Concrete subclass that hands its two views to the parent and tracks pending work in one dirty
 * bit. invalidateAll marks the bit and schedules a rebind, and hasPendingBindings reads it under
 * the same lock. executeBindings only clears the bit, because no variables are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivitySelLanguageBindingImpl extends ActivitySelLanguageBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Two view ids map to indices 1 and 2; the table is static, so a single copy serves every
        // instance of this class.
        sViewsWithIds.put(R.id.selLanguageSelLanBack, 1);
        sViewsWithIds.put(R.id.selLanguageSelLanRv, 2);
    }

    public ActivitySelLanguageBindingImpl(DataBindingComponent bindingComponent, View root, ImageView selLanBack,
            StkRecycleView selLanRv) {
        super(bindingComponent, root, selLanBack, selLanRv);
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
        // Returns true for any id without storing the variable.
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
