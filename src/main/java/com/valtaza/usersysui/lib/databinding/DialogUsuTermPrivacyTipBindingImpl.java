/*
 * Concrete binding for the terms and privacy dialog, which has no variables or expressions. A
 * single dirty bit tells the data binding runtime when a rebind is pending, and view ids are
 * mapped to binding slots.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.usersysui.lib.R;

import stark.common.basic.view.StkTextView;

public class DialogUsuTermPrivacyTipBindingImpl extends DialogUsuTermPrivacyTipBinding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvItemTitle, 1);
        sViewsWithIds.put(R.id.tvContent, 2);
        sViewsWithIds.put(R.id.usuTermsConfirmView, 3);
        sViewsWithIds.put(R.id.usuTermsCancel, 4);
    }

    public long mDirtyFlags;

    public DialogUsuTermPrivacyTipBindingImpl(DataBindingComponent bindingComponent, View root, StkTextView titleView, TextView contentView, StkTextView confirmView) {
        super(bindingComponent, root, titleView, contentView, confirmView);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so executing only clears the dirty flag.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks a full rebind as pending; requestRebind schedules executeBindings,
                // which clears the bit again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Returns true for any variable id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
