/*
 * Supplies the data binding callbacks for ActivityPrintRecordBinding over four views and no bound
 * data. mDirtyFlags is the only state. invalidateAll sets it to 1 under the lock on this and then
 * calls requestRebind outside the lock. executeBindings sets it back to 0, and hasPendingBindings
 * reports whether it is nonzero.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityPrintRecordBindingImpl extends ActivityPrintRecordBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Example: get(R.id.printRecordRvRecord) gives 3, and an id not put here gives 0.
        sViewsWithIds.put(R.id.printRecordIvBack, 1);
        sViewsWithIds.put(R.id.printRecordIvDelete, 2);
        sViewsWithIds.put(R.id.printRecordRvRecord, 3);
        sViewsWithIds.put(R.id.printRecordLlNoData, 4);
    }


    public ActivityPrintRecordBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivBack,
            ImageView ivDelete, StkRecycleView rvRecord, TextView llNoData)
    {
        // ivBack comes before ivDelete. Both are ImageView, so only the position tells them
        // apart.
        super(bindingComponent, root, ivBack, ivDelete, rvRecord, llNoData);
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
        // Returns true for every variable id; the value is neither stored nor applied to any view.
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized ( this )
        {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // No observed field exists, since the base passes 0, so this returns false for every
        // change.
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            mDirtyFlags = 0;
        }
    }
}
