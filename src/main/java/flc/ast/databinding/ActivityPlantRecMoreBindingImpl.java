/*
 * Completes ActivityPlantRecMoreBinding for a layout with three views and nothing bound. The
 * constructor hands the views up. The only state is mDirtyFlags, which invalidateAll sets to 1
 * before requesting a rebind and executeBindings clears to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityPlantRecMoreBindingImpl extends ActivityPlantRecMoreBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Indexes run 1 to 3, and looking up any other id returns 0.
        sViewsWithIds.put(R.id.plantMoreImageView, 1);
        sViewsWithIds.put(R.id.plantMoreFirstTextView, 2);
        sViewsWithIds.put(R.id.plantMoreSecondTextView, 3);
    }


    public ActivityPlantRecMoreBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imageView,
            TextView firstTextView, TextView secondTextView)
    {
        // firstTextView and secondTextView share a type, so their order here decides which field
        // each one lands in.
        super(bindingComponent, root, imageView, firstTextView, secondTextView);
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
        // Returns false for every field, matching the 0 observable fields the base registers.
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
