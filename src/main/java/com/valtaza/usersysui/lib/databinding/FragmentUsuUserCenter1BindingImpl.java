/*
 * Concrete binding for a user center layout that embeds a back-bar layout as a child binding. It
 * owns no variables. Its dirty bits record either a full invalidation (0x2) or a whole-object
 * change reported by the back bar (0x1). Execution, the pending check, invalidation and the
 * lifecycle owner are each passed on to that child, so the parent and the back bar rebind
 * together. Fourteen named view ids are mapped to slots.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valtaza.usersysui.lib.BR;
import com.valtaza.usersysui.lib.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

public class FragmentUsuUserCenter1BindingImpl extends FragmentUsuUserCenter1Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 17 for slots 0 to 16; the include is registered under slot 1 and takes slot 2,
        // which is why the named views start at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"layout_usu_vip_back_bar"}, new int[]{2}, new int[]{R.layout.layout_usu_vip_back_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usuCenterClearTv, 3);
        sViewsWithIds.put(R.id.usuCenterAvatarIv, 4);
        sViewsWithIds.put(R.id.usuCenterDivider, 5);
        sViewsWithIds.put(R.id.usuCenterRegisterTipTv, 6);
        sViewsWithIds.put(R.id.usuCenterAppraiseTv, 7);
        sViewsWithIds.put(R.id.usuCenterCopyIdTv, 8);
        sViewsWithIds.put(R.id.usuCenterContractUsLl, 9);
        sViewsWithIds.put(R.id.usuCenterContactUsTv, 10);
        sViewsWithIds.put(R.id.usuCenterPrivacyLl, 11);
        sViewsWithIds.put(R.id.usuCenterContentLl, 12);
        sViewsWithIds.put(R.id.usuCenterClearLl, 13);
        sViewsWithIds.put(R.id.usuTvPrivacyTip, 14);
        sViewsWithIds.put(R.id.usuCenterTipCl, 15);
        sViewsWithIds.put(R.id.usuCenterFeedbackLl, 16);
    }

    public long mDirtyFlags;

    public FragmentUsuUserCenter1BindingImpl(DataBindingComponent bindingComponent, View root, StkLinearLayout appraiseTv, LayoutUsuVipBackBarBinding backBarView, RoundImageView avatarIv, LinearLayout clearLl, StkLinearLayout clearTv, StkLinearLayout contactUsTv, StkLinearLayout contentLl, StkTextView contractUsLl, StkTextView copyIdLl, TextView copyIdTv, TextView feedbackLl, TextView privacyLl, TextView registerTipTv, StkLinearLayout tipCl) {
        super(bindingComponent, root, appraiseTv, backBarView, avatarIv, clearLl, clearTv, contactUsTv, contentLl, contractUsLl, copyIdLl, copyIdTv, feedbackLl, privacyLl, registerTipTv, tipCl);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The included back bar keeps its own pending state, so it is executed together with this
        // binding.
        ViewDataBinding.executeBindingsOn(backBarView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending work here too.
        if (backBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation, separate from the 0x1 set by onChangeBackBarView; the
            // child is invalidated as well, so the whole tree rebinds.
            mDirtyFlags = 0x2L;
        }
        backBarView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed to the child so that both bindings share one lifecycle owner.
        backBarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included back bar; any other id is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeBackBarView((LayoutUsuVipBackBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBackBarView(LayoutUsuVipBackBarBinding BackBarView, int fieldId) {
        // Only a whole-object change (BR._all) of the back bar marks this binding dirty; any other
        // field id returns false and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
