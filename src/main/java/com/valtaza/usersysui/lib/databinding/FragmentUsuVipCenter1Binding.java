/*
 * Holds the member-centre views, including two RecyclerViews and the pay controls, together with
 * the back bar's binding, which the constructor attaches as a contained binding once all fields
 * are set.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the views of the member centre: plans, payment ways and the pay button (layout fragment_usu_vip_center1),
 * set once in the constructor.
 */
public abstract class FragmentUsuVipCenter1Binding extends ViewDataBinding {
    public final Button allOptBt;
    public final CheckBox alipayPayCb;
    public final CheckBox autoVipCb;
    public final StkLinearLayout contentSl;
    public final StkLinearLayout innerVipVariedSl;
    /**
     * The binding of the included back bar, sixth in the constructor and built by
     * DataBinderMapperImpl.backBar.
     */
    public final LayoutUsuVipBackBarBinding backBarView;
    public final LinearLayout discountTv;
    public final LinearLayout levelValueInnerLl;
    public final RecyclerView pageContentRv;
    public final RecyclerView payWayRv;
    public final TextView payBt;
    public final TextView tipContentTv;
    public final TextView userValueTv;
    public final TextView vipExpiredValueTv;

    /**
     * Parameters are matched by position, and several share a type (two CheckBoxes, two
     * StkLinearLayouts, two RecyclerViews, four TextViews), so a swap in the mapper compiles and
     * silently puts the wrong view in a field.
     */
    public FragmentUsuVipCenter1Binding(DataBindingComponent _bindingComponent, View _root, Button allOptBt,
            CheckBox alipayPayCb, CheckBox autoVipCb, StkLinearLayout contentSl, StkLinearLayout innerVipVariedSl,
            LayoutUsuVipBackBarBinding backBarView, LinearLayout discountTv, LinearLayout levelValueInnerLl,
            RecyclerView pageContentRv, RecyclerView payWayRv, TextView payBt, TextView tipContentTv,
            TextView userValueTv, TextView vipExpiredValueTv) {
        // One local field: the included back bar, whose changes this binding follows.
        super((Object) _bindingComponent, _root, 1);
        this.allOptBt = allOptBt;
        this.alipayPayCb = alipayPayCb;
        this.autoVipCb = autoVipCb;
        this.contentSl = contentSl;
        this.innerVipVariedSl = innerVipVariedSl;
        this.backBarView = backBarView;
        this.discountTv = discountTv;
        this.levelValueInnerLl = levelValueInnerLl;
        this.pageContentRv = pageContentRv;
        this.payWayRv = payWayRv;
        this.payBt = payBt;
        this.tipContentTv = tipContentTv;
        this.userValueTv = userValueTv;
        this.vipExpiredValueTv = vipExpiredValueTv;
        // Kept after the assignments because it reads backBarView; afterwards a rebind request
        // from the back bar is passed on to this binding.
        setContainedBinding(this.backBarView);
    }
}
