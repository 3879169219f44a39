/*
 * Concrete binding that hands its layout and three image views to the parent and tracks pending
 * work with one dirty bit. invalidateAll sets the bit and requests a rebind, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentConvBindingImpl extends FragmentConvBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four ids get indices 1 to 4 by put order, so thirdImage is 1 and event5Container is 4.
        sViewsWithIds.put(R.id.thirdImage, 1);
        sViewsWithIds.put(R.id.firstImage, 2);
        sViewsWithIds.put(R.id.secondImage, 3);
        sViewsWithIds.put(R.id.event5Container, 4);
    }

    public FragmentConvBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout layConv,
            ImageView ivTransfer, ImageView ivWord, ImageView ivTitle) {
        // The layout and images reach the parent in the order received; the three ImageView
        // arguments share a type, so the compiler does not check their order.
        super(bindingComponent, root, layConv, ivTransfer, ivWord, ivTitle);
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
        // Returns true for every id and keeps nothing.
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
