/*
 * Concrete binding that passes a container, two image views and three text views to its parent and
 * tracks one dirty bit. invalidateAll sets the bit and asks for a rebind, and hasPendingBindings
 * reports whether it is set. executeBindings clears it, and nothing else is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityTextRecResultBindingImpl extends ActivityTextRecResultBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Six ids map to indices 1 through 6 in put order.
        sViewsWithIds.put(R.id.textRecIvBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.textRecIvImage, 3);
        sViewsWithIds.put(R.id.textRecTvText, 4);
        sViewsWithIds.put(R.id.tvCopy, 5);
        sViewsWithIds.put(R.id.tvTran, 6);
    }

    public ActivityTextRecResultBindingImpl(DataBindingComponent bindingComponent, View root,
            StkRelativeLayout event1Container, ImageView textRecIvBack, ImageView textRecIvImage, TextView tvCopy,
            TextView textRecTvText, TextView tvTran) {
        // The argument order matches the parent's: the container, two images, then tvCopy,
        // textRecTvText and tvTran; three TextViews sit side by side, so a swap would still
        // compile.
        super(bindingComponent, root, event1Container, textRecIvBack, textRecIvImage, tvCopy, textRecTvText, tvTran);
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
        // Returns false on every call, since zero observable local fields were declared to the
        // parent.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Resetting to 0 is what makes hasPendingBindings return false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
