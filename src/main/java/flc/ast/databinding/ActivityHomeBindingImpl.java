/*
 * Completes the home binding for the data binding runtime. The constructor forwards every view
 * upward unchanged, and the only state is the dirty flag: invalidateAll sets it to 1,
 * hasPendingBindings reads it, and executeBindings clears it to 0. Because nothing is bound, a
 * rebind only resets the flag.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * A binding with no bindable variables; it only tracks a single dirty flag.
 */
public class ActivityHomeBindingImpl extends ActivityHomeBinding {
    /**
     * Read and written only under the binding's own lock. Any non-zero value means a rebind is
     * pending.
     */
    public long mDirtyFlags;

    public ActivityHomeBindingImpl(DataBindingComponent component, View root, FrameLayout flContainer,
            TextView tvPrint, TextView tvConv) {
        super(component, root, flContainer, tvPrint, tvConv);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final void invalidateAll() {
        // Only the flag write is locked, and requestRebind runs after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // For example, it returns true after invalidateAll (flag 1) and false once
            // executeBindings has reset the flag to 0.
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
