package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.IdScanItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.IdScanAdapter;
import flc.ast.databinding.ActivitySelIdScanBinding;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.IdClickListener;
import stark.common.basic.event.EventStatProxy;

/**
 * Picks a photo size; isIdScan, set by the caller before launch, chooses which list and title are
 * shown.
 */
public class SelIdScanActivity extends BaseAc<ActivitySelIdScanBinding> {

    public static boolean isIdScan = false;

    private IdScanAdapter scanAdapter;

    @Override
    public int onCreate() {
        return 2131558486;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.rootLayout);
        mDataBinding.scanImage.setOnClickListener(new IdClickListener(this, 20));
        mDataBinding.idList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        scanAdapter = new IdScanAdapter();
        mDataBinding.idList.setAdapter(scanAdapter);
        scanAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.tipTextView.setText(getString(isIdScan ? 2131821264 : 2131821263));

        // Each entry holds a name, a size in millimetres as width*height, and a second label
        // string.
        List<IdScanItem> idCardList = new ArrayList<>();
        idCardList.add(new IdScanItem(getString(2131821237), "51*51mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821240), "50*50mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821241), "35*50mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821242), "35*45mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821243), "45*45mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821244), "35*45mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821245), "35*45mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821246), "35*45mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821247), "50*70mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821238), "50*50mm", getString(2131820670)));
        idCardList.add(new IdScanItem(getString(2131821239), "51*51mm", getString(2131820670)));

        List<IdScanItem> idCardCartList = new ArrayList<>();
        idCardCartList.add(new IdScanItem(getString(2131821248), "33*48mm", getString(2131820669)));
        idCardCartList.add(new IdScanItem(getString(2131821251), "33*48mm", getString(2131820669)));
        idCardCartList.add(new IdScanItem(getString(2131821252), "35*45mm", getString(2131820668)));
        idCardCartList.add(new IdScanItem(getString(2131821253), "26*32mm", getString(2131820669)));
        idCardCartList.add(new IdScanItem(getString(2131821254), "25*35mm", getString(2131820670)));
        idCardCartList.add(new IdScanItem(getString(2131821255), "30*40mm", getString(2131820670)));
        idCardCartList.add(new IdScanItem(getString(2131821256), "33*38mm", getString(2131820669)));
        idCardCartList.add(new IdScanItem(getString(2131821257), "33*48mm", getString(2131820669)));
        idCardCartList.add(new IdScanItem(getString(2131821258), "25*35mm", getString(2131820668)));
        idCardCartList.add(new IdScanItem(getString(2131821249), "22*32mm", getString(2131820670)));
        idCardCartList.add(new IdScanItem(getString(2131821250), "26*32mm", getString(2131820670)));

        // The true branch shows the second list, so the flag's value and the list chosen must stay
        // matched.
        scanAdapter.setList(isIdScan ? idCardCartList : idCardList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Any tap only closes the screen; the chosen position is not passed on.
        finish();
    }
}
