/*
 * Concrete binding for a layout with a scan image, a tip text and an id list, which passes those
 * views to its parent and tracks one dirty bit. invalidateAll sets the bit and asks for a rebind,
 * and hasPendingBindings reports it. executeBindings clears the bit without touching any view,
 * since no variables or observable fields are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivitySelIdScanBindingImpl extends ActivitySelIdScanBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each view id maps to an index numbered from 1 in put order; putting the same id twice
        // would keep only the later index.
        sViewsWithIds.put(R.id.selIdScanScanImage, 1);
        sViewsWithIds.put(R.id.selIdScanTipTextView, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.selIdScanIdList, 4);
    }

    public ActivitySelIdScanBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout rootLayout,
            ImageView scanImage, StkRecycleView idList, TextView tipTextView) {
        super(bindingComponent, root, rootLayout, scanImage, idList, tipTextView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only bit this class ever sets, so any nonzero value means the whole
            // layout is pending.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
