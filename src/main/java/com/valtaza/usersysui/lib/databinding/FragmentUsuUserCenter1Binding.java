/*
 * Holds the user-centre views together with the included back bar's own binding; the constructor
 * stores them all, then registers the back bar as a contained binding.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.StkTextView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the views of the user centre: the account and its settings (layout fragment_usu_user_center1), set once in
 * the constructor.
 */
public abstract class FragmentUsuUserCenter1Binding extends ViewDataBinding {
    public final StkLinearLayout appraiseTv;
    /**
     * Not a view but the binding of the included back bar, built by DataBinderMapperImpl.backBar
     * before this binding.
     */
    public final LayoutUsuVipBackBarBinding backBarView;
    public final RoundImageView avatarIv;
    public final LinearLayout clearLl;
    public final StkLinearLayout clearTv;
    public final StkLinearLayout contactUsTv;
    public final StkLinearLayout contentLl;
    public final StkTextView contractUsLl;
    public final StkTextView copyIdLl;
    public final TextView copyIdTv;
    public final TextView feedbackLl;
    public final TextView privacyLl;
    public final TextView registerTipTv;
    public final StkLinearLayout tipCl;

    /**
     * Takes thirteen views and one binding by position; DataBinderMapperImpl must pass them in the
     * same order, as nothing is matched by name.
     */
    public FragmentUsuUserCenter1Binding(DataBindingComponent _bindingComponent, View _root,
            StkLinearLayout appraiseTv, LayoutUsuVipBackBarBinding backBarView, RoundImageView avatarIv,
            LinearLayout clearLl, StkLinearLayout clearTv, StkLinearLayout contactUsTv, StkLinearLayout contentLl,
            StkTextView contractUsLl, StkTextView copyIdLl, TextView copyIdTv, TextView feedbackLl,
            TextView privacyLl, TextView registerTipTv, StkLinearLayout tipCl) {
        // One local field: the included back bar, whose changes this binding follows.
        super((Object) _bindingComponent, _root, 1);
        this.appraiseTv = appraiseTv;
        this.backBarView = backBarView;
        this.avatarIv = avatarIv;
        this.clearLl = clearLl;
        this.clearTv = clearTv;
        this.contactUsTv = contactUsTv;
        this.contentLl = contentLl;
        this.contractUsLl = contractUsLl;
        this.copyIdLl = copyIdLl;
        this.copyIdTv = copyIdTv;
        this.feedbackLl = feedbackLl;
        this.privacyLl = privacyLl;
        this.registerTipTv = registerTipTv;
        this.tipCl = tipCl;
        // This runs last because it reads backBarView, which must already be assigned; afterwards
        // the back bar passes its rebind requests up to this binding.
        setContainedBinding(this.backBarView);
    }
}
