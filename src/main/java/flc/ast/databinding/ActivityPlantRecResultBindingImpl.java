/*
 * Concrete binding for a seven-view layout that includes a RoundImageView and a StkRecycleView,
 * with nothing bound from data. The views go unchanged to ActivityPlantRecResultBinding. After
 * that the class keeps only mDirtyFlags, which invalidateAll sets to 1, executeBindings resets to
 * 0 and hasPendingBindings reads, each inside synchronized(this).
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPlantRecResultBindingImpl extends ActivityPlantRecResultBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * The shown methods access this only while holding the lock on this, and the only values they
     * store are 0 and 1.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        // Seven entries with indexes 1 to 7, one for each constructor view. R.id.event1Container also
        // appears in other bindings' maps, which is harmless because each map is separate.
        sViewsWithIds = new SparseIntArray();
        // Lookup example: get(R.id.plantResultRvResult) returns 4.
        sViewsWithIds.put(R.id.plantResultIvBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.plantResultIvImage, 3);
        sViewsWithIds.put(R.id.plantResultRvResult, 4);
        sViewsWithIds.put(R.id.plantResultTvName, 5);
        sViewsWithIds.put(R.id.plantResultTvDesc, 6);
        sViewsWithIds.put(R.id.plantResultTvMore, 7);
    }


    /**
     * tvName, tvDesc and tvMore are all TextView, so reordering them would still compile while
     * passing views into the wrong base slots.
     */
    public ActivityPlantRecResultBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout event1Container, ImageView ivBack, RoundImageView ivImage, StkRecycleView rvResult,
            TextView tvName, TextView tvDesc, TextView tvMore)
    {
        super(bindingComponent, root, event1Container, ivBack, ivImage, rvResult, tvName, tvDesc, tvMore);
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
        // Runs after leaving the synchronized block, so the flag is already 1 when the rebind
        // request is made.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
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
