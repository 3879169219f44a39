/*
 * Shows text recognized from a photo, taken from the static tranText, together with its
 * translation. Source and target languages default to auto-detect and English. New language
 * choices come back from SelLanguageActivity through onActivityResult, with request code 1004 for
 * the source and 1005 for the target, and each change runs translate again. translate passes the
 * text and both LanCodes to CallbackDispatcher.translateCached along with a router holding this
 * activity. The swap button exchanges the codes and labels, then translates again.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPhotoTranResultBinding;

import app.ads.AdEventRouter;
import app.ads.bridge.CallbackDispatcher;

import stark.common.basic.event.EventStatProxy;
import stark.common.other.LanCode;

/**
 * 拍照翻译结果页面
 */
public class PhotoTranResultActivity extends BaseAc<ActivityPhotoTranResultBinding> {

    public static String tranText="";


    /**
     * These codes and the labels below are kept in step; every branch that changes a code also
     * changes its label.
     */
    private LanCode fromLanCode = LanCode.AUTO, toLanCode = LanCode.EN;

    private String leftText="",rightText="";

    @Override
    public int onCreate() {
        return R.layout.activity_photo_tran_result;
    }

    @Override
    public void initView() {

        EventStatProxy.getInstance().statEvent5(this,mDataBinding.event5Container);

        mDataBinding.photoTranIvBack.setOnClickListener(new IdClickListener(this, 12));
        mDataBinding.disIvChange.setOnClickListener(this);
        mDataBinding.disLayFrom.setOnClickListener(this);
        mDataBinding.disLayTo.setOnClickListener(this);
        mDataBinding.disIvCopy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The labels start out matching the default codes AUTO and EN.
        leftText=getString(R.string.auto_detection);
        rightText=getString(R.string.english);
        //原文
        mDataBinding.photoTranTvSource.setText(tranText);

        //翻译
        translate();
    }

    //选择语言
    private void gotoSelLanguage(int actId) {
        Intent gotoLan = new Intent(PhotoTranResultActivity.this, SelLanguageActivity.class);
        startActivityForResult(gotoLan, actId);
    }

    //翻译
    private void translate(){
        // With no source text, nothing is translated and the language labels stay unset.
        if (TextUtils.isEmpty(tranText)){
            return;
        }

        mDataBinding.disLayFrom.setText(leftText);
        mDataBinding.disLayTo.setText(rightText);
        showDialog(getString(R.string.translating));

        CallbackDispatcher.getInstance().translateCached(this,tranText, fromLanCode, toLanCode, new AdEventRouter(this,25));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // The chosen language comes back as a serializable extra under "LANGUAGE"; any other
            // request code still retranslates with the languages unchanged.
            LanCode lanCode = (LanCode) data.getSerializableExtra("LANGUAGE");
            switch (requestCode) {
                case 1004:
                    fromLanCode = lanCode;
                    leftText=fromLanCode.getName();
                    break;
                case 1005:
                    toLanCode = lanCode;
                    rightText=toLanCode.getName();
                    break;
            }

            translate();
        }


    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();

        if (id==R.id.disLayFrom){
            //从
            gotoSelLanguage(1004);
            return;
        }

        if (id==R.id.disLayTo){
            //到
            gotoSelLanguage(1005);
            return;
        }

        if (id==R.id.disIvChange){
            //对换
            if (leftText.equals(getString(R.string.auto_detection))){
                ToastUtils.showShort(R.string.cont_change);
                return;
            }

            // Codes and labels swap through temporaries, so Chinese→English becomes
            // English→Chinese.
            LanCode fromLangCac=fromLanCode;
            String leText=leftText;
            fromLanCode=toLanCode;
            leftText=rightText;
            toLanCode=fromLangCac;
            rightText=leText;

            translate();
            return;
        }

        if (id==R.id.disIvCopy){
            //拷贝
            String rightText = mDataBinding.tvResult.getText().toString();
            if (TextUtils.isEmpty(rightText)){
                return;
            }
            com.blankj.utilcode.util.ClipboardUtils.copyText(rightText);
            ToastUtils.showShort(R.string.pata_succ);
            return;
        }
    }
}
