// Stand-in for the sign-in service's phone login screen: only what the app's code calls.
package com.valtaza.usersysui.lib.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersysui.lib.R;
import com.valtaza.usersysui.lib.base.BasePhoneCodeFragment;
import com.valtaza.usersysui.lib.databinding.FragmentUsuPhoneLogin1Binding;

/**
 * Logs in with a phone number and the code sent to it, once the user has agreed to the terms. A
 * successful login closes the screen.
 */
public class PhoneLoginFragment1 extends BasePhoneCodeFragment {

    @Override
    public int onCreate() {
        return R.layout.fragment_usu_phone_login1;
    }

    @Override
    public void initView() {
        FragmentUsuPhoneLogin1Binding binding = (FragmentUsuPhoneLogin1Binding) mDataBinding;
        View.OnClickListener listener = v -> onViewClicked(this, v);
        binding.getCodeTv.setOnClickListener(listener);
        binding.phoneEt.setOnClickListener(listener);
        binding.loginTv.setOnClickListener(listener);
    }

    @Override
    public void initData() {
    }

    @Override
    protected TextView getCodeView() {
        return ((FragmentUsuPhoneLogin1Binding) mDataBinding).phoneEt;
    }

    /**
     * A click on the page: clear the number, get a code, or log in.
     */
    public static void onViewClicked(PhoneLoginFragment1 fragment, View view) {
        FragmentUsuPhoneLogin1Binding binding = (FragmentUsuPhoneLogin1Binding) fragment.mDataBinding;
        String phone = binding.delPhoneIv.getText().toString().trim();
        int id = view.getId();
        if (id == R.id.usuLoginGetCodeTv) {
            binding.delPhoneIv.setText("");
        } else if (id == R.id.usuLoginPhoneEt) {
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.showShort(R.string.usu_phone);
                return;
            }
            fragment.sendPhoneCode(phone);
        } else if (id == R.id.usuLoginLoginTv) {
            String code = binding.codeEt.getText().toString().trim();
            if (!binding.agreeCb.isChecked()) {
                ToastUtils.showShort(R.string.usu_agree_terms);
                return;
            }
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
                ToastUtils.showShort(R.string.usu_code);
                return;
            }
            fragment.showDialog(fragment.getString(R.string.usu_logging_in));
            UserModule.userApi().loginByPhone(fragment, phone, code, (retCode, msg, user) -> {
                fragment.dismissDialog();
                if (user != null) {
                    fragment.mActivity.finish();
                } else {
                    ToastUtils.showShort(msg);
                }
            });
        }
    }
}
