/*
 * Shows the recognised text beside its source image, both taken from static fields set before
 * launch. The user can copy the text or open the translation screen with it.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityTextRecResultBinding;

import stark.common.basic.event.EventStatProxy;

public class TextRecResultActivity extends BaseAc<ActivityTextRecResultBinding> {

    public static String imgPath = "";
    public static String textResult = "";

    @Override
    public int onCreate() {
        return R.layout.activity_text_rec_result;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.textRecIvBack.setOnClickListener(new IdClickListener(this, 28));
        mDataBinding.tvCopy.setOnClickListener(this);
        mDataBinding.tvTran.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no image path, neither the image nor the text is shown, even when text is set.
        if (TextUtils.isEmpty(imgPath)) return;
        Glide.with(this).load(imgPath).into(mDataBinding.textRecIvImage);
        mDataBinding.textRecTvText.setText(textResult);
    }

    @Override
    public void onClickCallback(View view) {
        // An empty result makes both copy and translate do nothing.
        if (TextUtils.isEmpty(textResult)) return;
        switch (view.getId()) {
            case R.id.tvCopy:
                com.blankj.utilcode.util.ClipboardUtils.copyText(textResult);
                ToastUtils.showShort(R.string.img_copied);
                break;
            case R.id.tvTran:
                // Translation gets its input through PhotoTranResultActivity's static tranText, so
                // that field must be set before startActivity.
                PhotoTranResultActivity.tranText = textResult;
                startActivity(PhotoTranResultActivity.class);
                break;
        }
    }
}
