/*
 * Concrete binding for the phone login layout, which declares no variables. A single dirty flag
 * tells the data binding runtime when a rebind is pending, and executing the rebind only clears
 * that flag. Seven view ids are mapped to binding slots for the base class's fields.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.usersysui.lib.R;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

public class FragmentUsuPhoneLogin1BindingImpl extends FragmentUsuPhoneLogin1Binding {

    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usuLoginGetCodeTv, 1);
        sViewsWithIds.put(R.id.usuLoginDelPhoneIv, 2);
        sViewsWithIds.put(R.id.usuLoginCodeEt, 3);
        sViewsWithIds.put(R.id.usuLoginLoginTv, 4);
        sViewsWithIds.put(R.id.usuLoginAgreeCb, 5);
        sViewsWithIds.put(R.id.usuLoginPhoneEt, 6);
        sViewsWithIds.put(R.id.usuTvPrivacyTip, 7);
    }

    public long mDirtyFlags;

    /**
     * The views arrive already looked up and go straight to the base class in the same order.
     */
    public FragmentUsuPhoneLogin1BindingImpl(DataBindingComponent bindingComponent, View root, CheckBox agreeCb, EditText codeEt, StkEditText delPhoneIv, ImageView getCodeTv, Button loginTv, StkTextView phoneEt, TextView privacyTipTv) {
        super(bindingComponent, root, agreeCb, codeEt, delPhoneIv, getCodeTv, loginTv, phoneEt, privacyTipTv);
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, set by invalidateAll, means bindings stay pending until
            // executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Accepts every variable id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never set the dirty flag here.
        return false;
    }
}
