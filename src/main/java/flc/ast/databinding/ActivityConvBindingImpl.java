/*
 * Concrete binding for a layout of seven views, passed unchanged to ActivityConvBinding. It
 * follows the usual rebind cycle on one long flag: invalidateAll sets it and requests a rebind,
 * hasPendingBindings checks it and executeBindings resets it, all under this object's lock, with
 * no variable or field bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class ActivityConvBindingImpl extends ActivityConvBinding {
    /**
     * Layout id to position table, eight entries numbered 1 to 8, filled by the static block.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 means a rebind was requested, 0 means none is pending.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.convIvReturn, 1);
        sparseIntArray.put(R.id.convTvConvTitle, 2);
        sparseIntArray.put(R.id.ivBack, 3);
        sparseIntArray.put(R.id.convIvImage, 4);
        sparseIntArray.put(R.id.event1Container, 5);
        sparseIntArray.put(R.id.ivPrint, 6);
        sparseIntArray.put(R.id.ivShare, 7);
        sparseIntArray.put(R.id.ivSave, 8);
    }

    public ActivityConvBindingImpl(DataBindingComponent component, View root, ImageView ivReturn, ImageView ivImage,
            TextView ivBack, TextView ivPrint, TextView ivSave, TextView ivShare, TextView tvConvTitle) {
        super(component, root, ivReturn, ivImage, ivBack, ivPrint, ivSave, ivShare, tvConvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the lock is released so the lock only covers the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and its value dropped.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
