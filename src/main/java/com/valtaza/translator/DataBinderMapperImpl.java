/*
 * getLayoutId turns the root view's tag into the layout id, and getDataBinder builds the binding
 * only for that one id; anything else gives null or 0.
 */
package com.valtaza.translator;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.translator.databinding.FragmentTrlTranslateBindingImpl;

/**
 * Maps this library's data-bound layout to its binding, whose views are looked up by id in the
 * inflated layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_trl_translate) {
            // Each lookup is cast to the constructor's parameter type, so a view of another class
            // under one of these ids throws ClassCastException here, while an absent id gives
            // null.
            return new FragmentTrlTranslateBindingImpl(component, view, view.findViewById(R.id.etContent),
                    view.findViewById(R.id.tvFrom), view.findViewById(R.id.tvResult), view.findViewById(R.id.tvSwap),
                    view.findViewById(R.id.tvTo), view.findViewById(R.id.tvTranslate));
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The layout has no merge root, so it never binds several root views.
        if (views == null || views.length != 1) {
            return null;
        }
        // Example: a one-element array is bound exactly as the single-view overload binds it, and
        // an empty or two-element array gives null.
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // Calling equals on the literal accepts a null tag and returns 0 for it.
        return "layout/fragment_trl_translate_0".equals(tag) ? R.layout.fragment_trl_translate : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The layout declares no variables: the only id is BR._all, 0.
        return localId == 0 ? "_all" : null;
    }
}
