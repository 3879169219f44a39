/*
 * Adds nothing to ViewDataBinding but a constructor; casting the component to Object selects the
 * base constructor that takes it as Object.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * The back bar that the user-system screens include; no file reads its views, so it holds none.
 */
public abstract class LayoutUsuVipBackBarBinding extends ViewDataBinding {

    public LayoutUsuVipBackBarBinding(DataBindingComponent _bindingComponent, View _root) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
    }
}
