/*
 * Keeps the chosen source and target languages and shows their names in tvFrom and tvTo. Each
 * change, by dialog or swap, runs languagesChanged, which clears mPrevContent and redraws the
 * names. The translate button sends the trimmed text and both languages to BdTranslateApiHelper
 * with a MultiTaskHandler made from this fragment and the text, unless the text is empty or equals
 * mPrevContent.
 */
package com.valtaza.translator;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import app.tasks.MultiTaskHandler;

import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.translator.databinding.FragmentTrlTranslateBinding;
import com.valtaza.translator.util.LanCodeStore;

import java.util.List;

import network.ApiClient;

import stark.common.basic.appserver.AppServerConst;
import stark.common.basic.base.BaseNoModelFragment;
import stark.common.other.LanCode;
import stark.common.other.baidu.translate.BdTranslateApiHelper;

/**
 * Translates the text the user enters from one language to another; the source may be left to
 * the service to find (AUTO). The same text in the same languages is not sent twice in a row.
 */
public class TranslateFragment extends BaseNoModelFragment<FragmentTrlTranslateBinding> {

    /**
     * The text of the last translation that came back, or null after the languages changed.
     */
    public String mPrevContent;

    /**
     * Only the source may hold AUTO: selectLanguage offers it for the source alone, and a swap is
     * refused while it is set.
     */
    private LanCode mFromLan = LanCode.AUTO;
    private LanCode mToLan = LanCode.EN;

    @Override
    public int onCreate() {
        return R.layout.fragment_trl_translate;
    }

    @Override
    public void initView() {
        mDataBinding.tvFrom.setOnClickListener(this);
        mDataBinding.tvTo.setOnClickListener(this);
        mDataBinding.tvSwap.setOnClickListener(this);
        mDataBinding.tvTranslate.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showLanguages();
    }

    @Override
    public void onClickCallback(View v) {
        if (v == mDataBinding.tvFrom) {
            selectLanguage(true);
        } else if (v == mDataBinding.tvTo) {
            selectLanguage(false);
        } else if (v == mDataBinding.tvSwap) {
            // The service can find the source language, but "find it" is no target.
            if (mFromLan == LanCode.AUTO) {
                return;
            }
            // Example: from X to EN becomes from EN to X, and mPrevContent is cleared so the same
            // text can be sent again.
            LanCode from = mFromLan;
            mFromLan = mToLan;
            mToLan = from;
            languagesChanged();
        } else if (v == mDataBinding.tvTranslate) {
            translate();
        }
    }

    private void selectLanguage(boolean isFrom) {
        List<LanCode> lanCodes = LanCodeStore.getSelectableLanCodes();
        if (isFrom) {
            // AUTO goes in at index 0, so the names array and the dialog's which index stay
            // aligned with lanCodes; picking the first source entry gives AUTO.
            lanCodes.add(0, LanCode.AUTO);
        }
        String[] names = new String[lanCodes.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = lanCodes.get(i).getName();
        }
        new AlertDialog.Builder(mActivity)
                .setItems(names, (dialog, which) -> {
                    if (isFrom) {
                        mFromLan = lanCodes.get(which);
                    } else {
                        mToLan = lanCodes.get(which);
                    }
                    languagesChanged();
                })
                .show();
    }

    private void languagesChanged() {
        // Without this reset, unchanged text would be skipped by translate even though the
        // languages now differ.
        mPrevContent = null;
        showLanguages();
    }

    private void showLanguages() {
        mDataBinding.tvFrom.setText(mFromLan.getName());
        mDataBinding.tvTo.setText(mToLan.getName());
    }

    private void translate() {
        // Trimming makes text of only spaces count as empty, and makes " hi " and "hi" the same
        // for the repeat check.
        String content = mDataBinding.etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort(R.string.enter_text);
            return;
        }
        // equals on the non-null content is false when mPrevContent is null, so the first request
        // after a language change always goes out.
        if (content.equals(mPrevContent)) {
            return;
        }
        showDialog(getString(R.string.translating));
        // The app server's translation service, as on the app's own translation path.
        new BdTranslateApiHelper(new ApiClient(AppServerConst.getBaseUrl())).translate(this, content, mFromLan,
                mToLan, new MultiTaskHandler(3, this, content));
    }
}
