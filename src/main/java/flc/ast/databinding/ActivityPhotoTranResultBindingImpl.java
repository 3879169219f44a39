/*
 * Keeps eight views of a layout with no bound variables, passing them to
 * ActivityPhotoTranResultBinding and tracking a single pending-rebind flag. invalidateAll sets the
 * flag and then calls requestRebind. The base class then runs executeBindings, which only resets
 * the flag, so no view is updated and hasPendingBindings simply reports whether the flag is set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPhotoTranResultBindingImpl extends ActivityPhotoTranResultBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Eight ids map to indexes 1 to 8 with no duplicates. An unlisted id reads back as 0.
        sViewsWithIds.put(R.id.photoTranIvBack, 1);
        sViewsWithIds.put(R.id.photoTranTvSource, 2);
        sViewsWithIds.put(R.id.disIvChange, 3);
        sViewsWithIds.put(R.id.photoTranTvResult, 4);
        sViewsWithIds.put(R.id.disIvCopy, 5);
        sViewsWithIds.put(R.id.disLayFrom, 6);
        sViewsWithIds.put(R.id.disLayTo, 7);
        sViewsWithIds.put(R.id.event5Container, 8);
    }


    /**
     * Five of the eight view parameters are TextView, so only their position decides which slot of
     * the base constructor each view fills.
     */
    public ActivityPhotoTranResultBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout event5Container, ImageView photoTranIvBack, ImageView disIvChange, TextView tvResult,
            TextView disIvCopy, TextView disLayFrom, TextView disLayTo, TextView photoTranTvSource)
    {
        super(bindingComponent, root, event5Container, photoTranIvBack, disIvChange, tvResult, disIvCopy, disLayFrom,
                disLayTo, photoTranTvSource);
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
        // Returns false for every field id, so no field change ever sets mDirtyFlags.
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
