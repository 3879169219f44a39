/*
 * Keeps one long of dirty bits under its own lock: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero in between.
 */
package com.valtaza.translator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

/**
 * Translate page binding; the layout has no variables, only view references.
 */
public class FragmentTrlTranslateBindingImpl extends FragmentTrlTranslateBinding {

    /**
     * Read and written only inside synchronized (this) blocks here, so a set and a clear never
     * interleave.
     */
    public long mDirtyFlags;

    public FragmentTrlTranslateBindingImpl(DataBindingComponent bindingComponent, View root, EditText etContent,
            TextView tvFrom, TextView tvResult, TextView tvSwap, TextView tvTo, Button tvTranslate) {
        super(bindingComponent, root, etContent, tvFrom, tvResult, tvSwap, tvTo, tvTranslate);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit covers all state since there are no variables.
            mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind it requests leads to a later executeBindings, which
        // clears the flag again.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
