/*
 * Holds the nine views of a layout that has no bound variables and tracks only whether a rebind is
 * pending. The constructor passes the views up to ActivityLookConvImgBinding. invalidateAll marks
 * the binding dirty and asks the base class to rebind, and the base class later runs
 * executeBindings, which clears the mark. hasPendingBindings reports the mark in between.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityLookConvImgBindingImpl extends ActivityLookConvImgBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * Dirty state: the shown methods store only 1 (invalidateAll) or 0 (executeBindings) here, and
     * read or write it only while holding the lock on this.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        // Indexes run 1 to 9, one per constructor view. A get on an id not listed returns
        // SparseIntArray's default 0, which no entry uses.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lookConvIvBack, 1);
        sViewsWithIds.put(R.id.lookConvTvClose, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.lookConvIvImage, 4);
        sViewsWithIds.put(R.id.lookConvTvDelete, 5);
        sViewsWithIds.put(R.id.lookConvTvRename, 6);
        sViewsWithIds.put(R.id.lookConvTvPrint, 7);
        sViewsWithIds.put(R.id.lookConvTvShare, 8);
        sViewsWithIds.put(R.id.lookConvTvSave, 9);
    }


    public ActivityLookConvImgBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout event1Container, ImageView lookConvIvBack, ImageView lookConvIvImage,
            TextView lookConvTvClose, TextView lookConvTvDelete, TextView lookConvTvPrint, TextView lookConvTvRename,
            TextView lookConvTvShare, TextView lookConvTvSave)
    {
        super(bindingComponent, root, event1Container, lookConvIvBack, lookConvIvImage, lookConvTvClose,
                lookConvTvDelete, lookConvTvPrint, lookConvTvRename, lookConvTvShare, lookConvTvSave);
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
            // There are no expressions to evaluate, so clearing the flag is all this binding does.
            // Afterwards hasPendingBindings returns false until invalidateAll sets the flag again.
            mDirtyFlags = 0;
        }
    }
}
