/*
 * Completes ActivityPrintWebBinding for a three-view layout with nothing bound. The constructor
 * passes the views up. mDirtyFlags is guarded by this and goes to 1 on invalidateAll and back to 0
 * on executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityPrintWebBindingImpl extends ActivityPrintWebBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Three ids map to indexes 1 to 3, and any other id looks up as 0.
        sViewsWithIds.put(R.id.printWebGoImage, 1);
        sViewsWithIds.put(R.id.printWebUrlEditText, 2);
        sViewsWithIds.put(R.id.printWebTitleTextView, 3);
    }


    public ActivityPrintWebBindingImpl(DataBindingComponent bindingComponent, View root, EditText urlEditText,
            ImageView goImage, TextView titleTextView)
    {
        // The three parameters have different types, so a reordered call would not compile.
        super(bindingComponent, root, urlEditText, goImage, titleTextView);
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
        // Any variable id is reported as accepted, yet nothing is kept.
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
            // Clears the pending state only; no view is updated.
            mDirtyFlags = 0;
        }
    }
}
