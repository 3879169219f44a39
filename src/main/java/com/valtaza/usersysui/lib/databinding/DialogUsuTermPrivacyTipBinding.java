/*
 * Abstract data binding for a dialog with a title, a content text and a confirm view, holding the
 * three views that the subclass constructor passes in.
 */
package com.valtaza.usersysui.lib.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.StkTextView;

public abstract class DialogUsuTermPrivacyTipBinding extends ViewDataBinding {
    @NonNull
    public final TextView contentView;
    @NonNull
    public final StkTextView confirmView;
    @NonNull
    public final StkTextView titleView;

    public DialogUsuTermPrivacyTipBinding(DataBindingComponent bindingComponent, View root,
                                          StkTextView titleView, TextView contentView, StkTextView confirmView) {
        // A local field count of zero means this binding watches no observable values of its own.
        super((Object) bindingComponent, root, 0);
        this.titleView = titleView;
        this.contentView = contentView;
        this.confirmView = confirmView;
    }
}
