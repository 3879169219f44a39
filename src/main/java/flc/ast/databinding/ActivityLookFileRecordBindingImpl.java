/*
 * Concrete binding for a layout with fifteen views, including a Banner and two StkLinearLayout
 * containers, and no bound variables. A static map gives each view id an index from 1 to 15, and
 * the constructor forwards the views to ActivityLookFileRecordBinding. One long flag carries the
 * only state: invalidateAll sets it and calls requestRebind, executeBindings clears it, and
 * hasPendingBindings reads it, each under the lock on this.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityLookFileRecordBindingImpl extends ActivityLookFileRecordBinding {

    public static final SparseIntArray sViewsWithIds;
    /**
     * In the shown code this is either 0, meaning nothing is pending, or 1, meaning invalidateAll
     * was called since the last executeBindings.
     */
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Fifteen distinct ids map to indexes 1 to 15. For example, get(R.id.banner) yields 9, and
        // an id not in the map yields the default 0.
        sViewsWithIds.put(R.id.lookRecordIvBack, 1);
        sViewsWithIds.put(R.id.lookRecordTvName, 2);
        sViewsWithIds.put(R.id.lookRecordTvClose, 3);
        sViewsWithIds.put(R.id.lookRecordIvImage, 4);
        sViewsWithIds.put(R.id.lookRecordLlBanner, 5);
        sViewsWithIds.put(R.id.lookRecordIndicatorLayout, 6);
        sViewsWithIds.put(R.id.lookRecordTvCurrentPage, 7);
        sViewsWithIds.put(R.id.lookRecordTvTotalPages, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.event5Container, 10);
        sViewsWithIds.put(R.id.lookRecordTvDelete, 11);
        sViewsWithIds.put(R.id.lookRecordTvRename, 12);
        sViewsWithIds.put(R.id.lookRecordTvPrint, 13);
        sViewsWithIds.put(R.id.lookRecordTvShare, 14);
        sViewsWithIds.put(R.id.lookRecordTvSave, 15);
    }


    /**
     * Argument order matters here: nine parameters are TextView and the two ImageView and two
     * StkLinearLayout parameters also share types, so a swap would still compile while passing
     * views into the wrong slots of the base constructor.
     */
    public ActivityLookFileRecordBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout event5Container, ImageView lookRecordIvBack, ImageView lookRecordIvImage,
            StkLinearLayout lookRecordLlBanner, StkLinearLayout indicatorLayout, Banner banner,
            TextView lookRecordTvClose, TextView lookRecordTvDelete, TextView tvCurrentPage, TextView lookRecordTvPrint,
            TextView lookRecordTvRename, TextView tvTotalPages, TextView lookRecordTvSave, TextView lookRecordTvShare,
            TextView lookRecordTvName)
    {
        super(bindingComponent, root, event5Container, lookRecordIvBack, lookRecordIvImage, lookRecordLlBanner,
                indicatorLayout, banner, lookRecordTvClose, lookRecordTvDelete, tvCurrentPage, lookRecordTvPrint,
                lookRecordTvRename, tvTotalPages, lookRecordTvSave, lookRecordTvShare, lookRecordTvName);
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
        // Accepts any variable id by returning true while storing nothing, so setting a variable
        // never marks this binding dirty.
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
            mDirtyFlags = 0;
        }
    }
}
