/*
 * An abstract holder whose final view fields are filled once by the constructor with the views
 * DataBinderMapperImpl finds; FragmentTrlTranslateBindingImpl adds the rebind bookkeeping.
 */
package com.valtaza.translator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the translate page: the two languages, the text, the translate button and the
 * result (layout fragment_trl_translate), set once in the constructor.
 */
public abstract class FragmentTrlTranslateBinding extends ViewDataBinding {
    public final EditText etContent;
    public final TextView tvFrom;
    public final TextView tvResult;
    public final TextView tvSwap;
    public final TextView tvTo;
    public final Button tvTranslate;

    /**
     * Casting the component to Object selects ViewDataBinding's constructor that takes it as
     * Object, and the fields are assigned after super, which Java requires to come first.
     */
    public FragmentTrlTranslateBinding(DataBindingComponent _bindingComponent, View _root, EditText etContent,
            TextView tvFrom, TextView tvResult, TextView tvSwap, TextView tvTo, Button tvTranslate) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.etContent = etContent;
        this.tvFrom = tvFrom;
        this.tvResult = tvResult;
        this.tvSwap = tvSwap;
        this.tvTo = tvTo;
        this.tvTranslate = tvTranslate;
    }
}
