/*
 * Concrete binding for ActivityConvRecordBinding that forwards its four views to the superclass
 * and manages one dirty flag. invalidateAll sets the flag and requests a rebind,
 * hasPendingBindings reports it and executeBindings clears it, each under synchronized (this);
 * nothing else is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityConvRecordBindingImpl extends ActivityConvRecordBinding {
    /**
     * Four layout ids mapped to positions 1 to 4, filled once when the class loads.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 while a rebind is pending, 0 after executeBindings runs.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.ivAdd, 1);
        sparseIntArray.put(R.id.convRecordIvBack, 2);
        sparseIntArray.put(R.id.convRecordRecyclerView, 3);
        sparseIntArray.put(R.id.convRecordTvTitle, 4);
    }

    public ActivityConvRecordBindingImpl(DataBindingComponent component, View root, ImageView ivAdd,
            ImageView ivBack, StkRecycleView recyclerView, TextView tvTitle) {
        super(component, root, ivAdd, ivBack, recyclerView, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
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
        // Returns true for every id and stores nothing.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
