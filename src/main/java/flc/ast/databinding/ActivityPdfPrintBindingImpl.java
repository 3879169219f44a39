/*
 * Concrete binding for a five-view layout that holds a zoomable ImageViewTouch, with no bound
 * variables and no observed fields. The constructor forwards the views to ActivityPdfPrintBinding.
 * The long mDirtyFlags is the only mutable state: invalidateAll sets it to 1 before requestRebind,
 * executeBindings resets it to 0, and hasPendingBindings just tests it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPdfPrintBindingImpl extends ActivityPdfPrintBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        // Five entries with indexes 1 to 5. Key R.id.event1Container is also used in other bindings, but
        // each class keeps its own map, so they never clash.
        sViewsWithIds = new SparseIntArray();
        // Example lookup: get(R.id.ivImage) returns 4, and get on any id not put here returns 0.
        sViewsWithIds.put(R.id.pdfPrintIvBack, 1);
        sViewsWithIds.put(R.id.pdfPrintTvName, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.ivImage, 4);
        sViewsWithIds.put(R.id.pdfPrintTvPrint, 5);
    }


    public ActivityPdfPrintBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout event1Container, ImageViewTouch ivImage, ImageView pdfPrintIvBack,
            TextView pdfPrintTvPrint, TextView pdfPrintTvName)
    {
        super(bindingComponent, root, event1Container, ivImage, pdfPrintIvBack, pdfPrintTvPrint, pdfPrintTvName);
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
        // Called after the lock is released, so the rebind request is made without holding this
        // binding's monitor and only once the flag already reads 1.
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Returns false for every field, so a field change never marks this binding dirty.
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
