/*
 * Concrete binding for a VIP center layout whose root embeds a back-bar layout as a child binding.
 * It has no variables of its own. Bit 0x2 records a full invalidation and bit 0x1 records a
 * whole-object change reported by the back bar. Execution, the pending check, invalidation and the
 * lifecycle owner are each forwarded to that child, so both rebind in step. Thirteen named view
 * ids are mapped to slots.
 */
package com.valtaza.usersysui.lib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.usersysui.lib.BR;
import com.valtaza.usersysui.lib.R;

import stark.common.basic.view.container.StkLinearLayout;

public class FragmentUsuVipCenter1BindingImpl extends FragmentUsuVipCenter1Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> binding index
    public static final SparseIntArray sViewsWithIds;

    static {
        // Sized 15 for slots 0 to 14; the include is registered under the root at slot 0 and takes
        // slot 1, so the named views start at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"layout_usu_vip_back_bar"}, new int[]{1}, new int[]{R.layout.layout_usu_vip_back_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.usuVipPayBt, 2);
        sViewsWithIds.put(R.id.usuVipTipContentTv, 3);
        sViewsWithIds.put(R.id.usuVipPageContentRv, 4);
        sViewsWithIds.put(R.id.usuVipLevelValueInnerLl, 5);
        sViewsWithIds.put(R.id.usuVipContentSl, 6);
        sViewsWithIds.put(R.id.usuVipAlipayPayCb, 7);
        sViewsWithIds.put(R.id.usuVipInnerVipVariedSl, 8);
        sViewsWithIds.put(R.id.usuVipAutoVipCb, 9);
        sViewsWithIds.put(R.id.usuVipAllOptBt, 10);
        sViewsWithIds.put(R.id.usuVipVipExpiredValueTv, 11);
        sViewsWithIds.put(R.id.usuVipUserValueTv, 12);
        sViewsWithIds.put(R.id.usuVipDiscountTv, 13);
        sViewsWithIds.put(R.id.usuVipPayWayRv, 14);
    }

    public long mDirtyFlags;

    public FragmentUsuVipCenter1BindingImpl(DataBindingComponent bindingComponent, View root, Button allOptBt, CheckBox alipayPayCb, CheckBox autoVipCb, StkLinearLayout contentSl, StkLinearLayout innerVipVariedSl, LayoutUsuVipBackBarBinding backBarView, LinearLayout discountTv, LinearLayout levelValueInnerLl, RecyclerView pageContentRv, RecyclerView payWayRv, TextView payBt, TextView tipContentTv, TextView userValueTv, TextView vipExpiredValueTv) {
        super(bindingComponent, root, allOptBt, alipayPayCb, autoVipCb, contentSl, innerVipVariedSl, backBarView, discountTv, levelValueInnerLl, pageContentRv, payWayRv, payBt, tipContentTv, userValueTv, vipExpiredValueTv);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The child binding is executed right after this one clears its own flags, because its
        // pending work is tracked separately.
        ViewDataBinding.executeBindingsOn(backBarView);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending bindings while the back bar has unexecuted changes.
        if (backBarView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 replaces any earlier 0x1, then the child is invalidated and a rebind is
            // requested for the whole tree.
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
        // Keeps the child on the same lifecycle owner as this binding.
        backBarView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 of the observed local fields is the back bar; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeBackBarView((LayoutUsuVipBackBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBackBarView(LayoutUsuVipBackBarBinding BackBarView, int fieldId) {
        // Any field id other than BR._all is ignored; a whole-object change ORs in 0x1 and returns
        // true, so a later pending check sees work to do.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
