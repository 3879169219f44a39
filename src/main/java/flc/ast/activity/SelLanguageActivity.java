package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.SelLanguageAdapter;
import flc.ast.databinding.ActivitySelLanguageBinding;

import java.util.ArrayList;

import com.valtaza.translator.util.LanCodeStore;

/**
 * Screen that lists selectable language codes and returns the tapped one to the caller as the
 * "LANGUAGE" extra.
 */
public class SelLanguageActivity extends BaseAc<ActivitySelLanguageBinding> {

    private SelLanguageAdapter languageAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_language;
    }

    @Override
    public void initView() {
        mDataBinding.selLanBack.setOnClickListener(new ClickListeners.IdClickListener(this, 21));

        mDataBinding.selLanRv.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        languageAdapter = new SelLanguageAdapter();
        mDataBinding.selLanRv.setAdapter(languageAdapter);
        languageAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The list comes from LanCodeStore each time data is initialised, so this screen keeps no
        // copy of its own.
        ArrayList lanCodeList = LanCodeStore.getSelectableLanCodes();
        languageAdapter.setList(lanCodeList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        Intent intent = new Intent();
        // Caller reads the result under the "LANGUAGE" key, so that key must stay in step with the
        // receiving side.
        intent.putExtra("LANGUAGE", languageAdapter.getItem(position));
        // RESULT_OK is set only on an item tap; leaving by the back button gives the caller no
        // result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
