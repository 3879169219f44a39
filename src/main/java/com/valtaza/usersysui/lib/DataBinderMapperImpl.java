/*
 * getLayoutId turns a layout's root tag into its id, and getDataBinder builds the matching binding
 * from views found under the root. The user-centre and member-centre pages each include the back
 * bar: its root is found by id, wrapped in its own LayoutUsuVipBackBarBindingImpl through backBar,
 * and passed to the page binding, which contains it. Unknown tags give 0 and unknown ids give
 * null.
 */
package com.valtaza.usersysui.lib;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.usersysui.lib.databinding.DialogUsuTermPrivacyTipBindingImpl;
import com.valtaza.usersysui.lib.databinding.FragmentUsuPhoneLogin1BindingImpl;
import com.valtaza.usersysui.lib.databinding.FragmentUsuUserCenter1BindingImpl;
import com.valtaza.usersysui.lib.databinding.FragmentUsuVipCenter1BindingImpl;
import com.valtaza.usersysui.lib.databinding.LayoutUsuVipBackBarBindingImpl;

/**
 * Maps this library's data-bound layouts to their bindings, whose views are looked up by id in the inflated layout;
 * the included back bar gets a binding of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case R.layout.layout_usu_vip_back_bar:
                // Here the back bar is the whole inflated layout, so the root itself is bound,
                // with no lookup.
                return new LayoutUsuVipBackBarBindingImpl(component, view);
            case R.layout.dialog_usu_term_privacy_tip:
                // Each lookup is cast to the type the Impl constructor takes at that position, so
                // a view of another class under one of these ids throws ClassCastException, while
                // an absent id gives null.
                return new DialogUsuTermPrivacyTipBindingImpl(component, view, view.findViewById(R.id.tvItemTitle),
                        view.findViewById(R.id.tvContent), view.findViewById(R.id.usuTermsConfirmView));
            case R.layout.fragment_usu_phone_login1:
                // Fields are filled by position, not by name: the seven ids map in order onto the
                // Impl constructor's parameters, so reordering either list changes which view each
                // field holds.
                return new FragmentUsuPhoneLogin1BindingImpl(component, view, view.findViewById(R.id.usuLoginAgreeCb),
                        view.findViewById(R.id.usuLoginCodeEt), view.findViewById(R.id.usuLoginDelPhoneIv),
                        view.findViewById(R.id.usuLoginGetCodeTv), view.findViewById(R.id.usuLoginLoginTv),
                        view.findViewById(R.id.usuLoginPhoneEt), view.findViewById(R.id.usuTvPrivacyTip));
            case R.layout.fragment_usu_user_center1:
                // The back bar is wrapped by backBar and passed second, and thirteen views follow
                // the constructor order; usuTvPrivacyTip also exists in fragment_usu_phone_login1,
                // but each lookup stays under its own root.
                return new FragmentUsuUserCenter1BindingImpl(component, view,
                        view.findViewById(R.id.usuCenterAppraiseTv),
                        backBar(component, view.findViewById(R.id.usuBackBar)),
                        view.findViewById(R.id.usuCenterAvatarIv), view.findViewById(R.id.usuCenterClearLl),
                        view.findViewById(R.id.usuCenterClearTv), view.findViewById(R.id.usuCenterContactUsTv),
                        view.findViewById(R.id.usuCenterContentLl), view.findViewById(R.id.usuCenterContractUsLl),
                        view.findViewById(R.id.usuTvPrivacyTip), view.findViewById(R.id.usuCenterCopyIdTv),
                        view.findViewById(R.id.usuCenterFeedbackLl), view.findViewById(R.id.usuCenterPrivacyLl),
                        view.findViewById(R.id.usuCenterRegisterTipTv), view.findViewById(R.id.usuCenterTipCl));
            case R.layout.fragment_usu_vip_center1:
                // Here the back bar comes sixth, after innerVipVariedSl, matching the backBarView
                // position in FragmentUsuVipCenter1Binding.
                return new FragmentUsuVipCenter1BindingImpl(component, view, view.findViewById(R.id.usuVipAllOptBt),
                        view.findViewById(R.id.usuVipAlipayPayCb), view.findViewById(R.id.usuVipAutoVipCb),
                        view.findViewById(R.id.usuVipContentSl), view.findViewById(R.id.usuVipInnerVipVariedSl),
                        backBar(component, view.findViewById(R.id.usuVipBackBar)),
                        view.findViewById(R.id.usuVipDiscountTv), view.findViewById(R.id.usuVipLevelValueInnerLl),
                        view.findViewById(R.id.usuVipPageContentRv), view.findViewById(R.id.usuVipPayWayRv),
                        view.findViewById(R.id.usuVipPayBt), view.findViewById(R.id.usuVipTipContentTv),
                        view.findViewById(R.id.usuVipUserValueTv), view.findViewById(R.id.usuVipVipExpiredValueTv));
            default:
                // Any other id, including 0 from getLayoutId, ends here with no binding.
                return null;
        }
    }

    /** The binding of the back bar included under the given root. */
    private static LayoutUsuVipBackBarBindingImpl backBar(DataBindingComponent component, View root) {
        // A new binding on every call; if the include id is missing, root is null and that null
        // goes straight to the constructor.
        return new LayoutUsuVipBackBarBindingImpl(component, root);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout of this library has a merge root, so none binds several root views.
        if (views == null || views.length != 1) {
            return null;
        }
        return getDataBinder(component, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so a root without a tag is
        // answered with 0 first.
        if (tag == null) {
            return 0;
        }
        switch (tag) {
            case "layout/layout_usu_vip_back_bar_0":
                return R.layout.layout_usu_vip_back_bar;
            case "layout/dialog_usu_term_privacy_tip_0":
                return R.layout.dialog_usu_term_privacy_tip;
            case "layout/fragment_usu_phone_login1_0":
                return R.layout.fragment_usu_phone_login1;
            case "layout/fragment_usu_user_center1_0":
                return R.layout.fragment_usu_user_center1;
            case "layout/fragment_usu_vip_center1_0":
                return R.layout.fragment_usu_vip_center1;
            default:
                return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // BR._all is 0, the only id this library has.
        return localId == BR._all ? "_all" : null;
    }
}
