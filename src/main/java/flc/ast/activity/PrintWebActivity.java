/*
 * Takes a web address from a text field and checks that it has a scheme followed by "://". If it
 * passes, the address goes to WebPrintActivity through its static webUrl and that screen is
 * started.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPrintWebBinding;

import flc.ast.activity.IdClickListener;

public class PrintWebActivity extends BaseAc<ActivityPrintWebBinding> {

    @Override
    public int onCreate() {
        return R.layout.activity_print_web;
    }

    @Override
    public void initView() {
        mDataBinding.goImage.setOnClickListener(new IdClickListener(this, 19));
        mDataBinding.titleTextView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The field is pre-filled with a default address that the user can overwrite.
        mDataBinding.urlEditText.setText("https://www.baidu.com/");
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.printWebTitleTextView){
            String url = mDataBinding.urlEditText.getText().toString();
            if (TextUtils.isEmpty(url)){
                return;
            }

            // The whole text must be letters, then "://", then characters with no whitespace. Text
            // without a scheme, or with spaces, fails, and only a toast is shown.
            if (com.blankj.utilcode.util.RegexUtils.isMatch("[a-zA-z]+://[^\\s]*",url)){
                WebPrintActivity.webUrl = url;
                startActivity(WebPrintActivity.class);
            } else {
                ToastUtils.showShort(R.string.tip_url_invalid);
            }
        }
    }
}
