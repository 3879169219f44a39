/*
 * Concrete binding for ActivityFileRecordBinding, taking five views and passing them to the
 * superclass unchanged. A single long flag carries the rebind state: invalidateAll sets it and
 * calls requestRebind, hasPendingBindings reads it and executeBindings clears it, each while
 * holding this object's monitor, and no data is bound to any view.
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

public class ActivityFileRecordBindingImpl extends ActivityFileRecordBinding {
    /**
     * Maps five layout ids to positions 1 to 5, filled by the static initializer.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 after invalidateAll, 0 once executeBindings has run.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False, so field changes never trigger a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fileRecordIvBack, 1);
        sparseIntArray.put(R.id.ivDelete, 2);
        sparseIntArray.put(R.id.event1Container, 3);
        sparseIntArray.put(R.id.fileRecordRvRecord, 4);
        sparseIntArray.put(R.id.fileRecordEmptyView, 5);
    }

    public ActivityFileRecordBindingImpl(DataBindingComponent component, View root, StkRelativeLayout container,
            ImageView ivBack, ImageView ivDelete, StkRecycleView rvRecord, TextView emptyView) {
        super(component, root, container, ivBack, ivDelete, rvRecord, emptyView);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called once the lock is released so the lock covers only the flag write.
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
        // Returns true for any id and keeps no value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
