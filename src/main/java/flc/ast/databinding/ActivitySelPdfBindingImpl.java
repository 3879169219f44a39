/*
 * Concrete binding for a layout with a back icon, a confirm text, a container, a recycler and an
 * empty text, all forwarded to the parent constructor. A single dirty bit links the methods:
 * invalidateAll sets it and then requests a rebind, and hasPendingBindings returns true while it
 * is set. executeBindings resets it to 0, which ends the pending state.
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

public class ActivitySelPdfBindingImpl extends ActivitySelPdfBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.selPdfIvBack, 1);
        sViewsWithIds.put(R.id.selPdfTvConfirm, 2);
        sViewsWithIds.put(R.id.event1Container, 3);
        sViewsWithIds.put(R.id.selPdfRvPdf, 4);
        // Five ids map to indices 1 through 5 in put order; event1Container also appears in other
        // bindings, but each class keeps its own table.
        sViewsWithIds.put(R.id.selPdfEmptyView, 5);
    }

    public ActivitySelPdfBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout event1Container, ImageView selPdfIvBack, StkRecycleView rvPdf, TextView emptyView,
            TextView selPdfTvConfirm) {
        // The parent receives the container first, then the back icon, recycler, empty text and
        // confirm text, the same order this constructor takes them.
        super(bindingComponent, root, event1Container, selPdfIvBack, rvPdf, emptyView, selPdfTvConfirm);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
