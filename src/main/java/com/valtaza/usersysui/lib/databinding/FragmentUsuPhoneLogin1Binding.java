/*
 * Holds seven final view references, assigned once in the constructor in the order
 * FragmentUsuPhoneLogin1BindingImpl receives them from DataBinderMapperImpl.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkEditText;
import stark.common.basic.view.StkTextView;

/**
 * Holds the views of the phone login: number, code, terms and the login button (layout fragment_usu_phone_login1),
 * set once in the constructor.
 */
public abstract class FragmentUsuPhoneLogin1Binding extends ViewDataBinding {
    /**
     * The declared type decides what each view must be, whatever the name says: delPhoneIv holds a
     * StkEditText and phoneEt a StkTextView.
     */
    public final CheckBox agreeCb;
    public final EditText codeEt;
    public final StkEditText delPhoneIv;
    public final ImageView getCodeTv;
    public final Button loginTv;
    public final StkTextView phoneEt;
    public final TextView privacyTipTv;

    /**
     * Casting the component to Object selects ViewDataBinding's constructor that takes it as
     * Object.
     */
    public FragmentUsuPhoneLogin1Binding(DataBindingComponent _bindingComponent, View _root, CheckBox agreeCb,
            EditText codeEt, StkEditText delPhoneIv, ImageView getCodeTv, Button loginTv, StkTextView phoneEt,
            TextView privacyTipTv) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.agreeCb = agreeCb;
        this.codeEt = codeEt;
        this.delPhoneIv = delPhoneIv;
        this.getCodeTv = getCodeTv;
        this.loginTv = loginTv;
        this.phoneEt = phoneEt;
        this.privacyTipTv = privacyTipTv;
    }
}
