/*
 * Finishes the picture picker binding for the data binding runtime. The constructor hands every
 * view upward unchanged, and the dirty flag is the only state: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it. With nothing bound, a rebind only
 * resets that flag.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.container.StkRecycleView;

/**
 * A binding with no bindable variables; it only tracks a single dirty flag.
 */
public class ActivitySelPictureBindingImpl extends ActivitySelPictureBinding {
    /**
     * Non-zero means a rebind is pending. Every read and write is made under the binding's own
     * lock.
     */
    public long mDirtyFlags;

    public ActivitySelPictureBindingImpl(DataBindingComponent component, View root, ImageView ivBack,
            StkRecycleView rvPicture, LinearLayout bottomBar, TextView tvConfirm, TextView emptyView) {
        // Passes the views straight through, in the same order as the superclass constructor.
        super(component, root, ivBack, rvPicture, bottomBar, tvConfirm, emptyView);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Only setting the flag to 1 happens under the lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind runs after the lock is released. The rebind it schedules ends in
        // executeBindings, which clears the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, after invalidateAll the flag is 1 and this returns true, and after
            // executeBindings it is 0 and this returns false.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // It returns true for any id, even though no variable is stored.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Nothing is bound from variables, so only the flag is cleared.
        synchronized (this) {
            // Resetting to 0 keeps hasPendingBindings false until the next invalidateAll.
            this.mDirtyFlags = 0L;
        }
    }
}
