/*
 * Shows a list of photo specifications, each with a name, a size in millimetres and a background
 * note. The static isIdScan flag, read in initData, picks both the title and which of two fixed
 * lists is shown. Tapping any entry closes the screen without passing the choice back.
 */
package flc.ast.activity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.IdScanItem;

import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.IdScanAdapter;
import flc.ast.databinding.ActivitySelIdScanBinding;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.IdClickListener;
import stark.common.basic.event.EventStatProxy;

public class SelIdScanActivity extends BaseAc<ActivitySelIdScanBinding> {

    /**
     * Must be set before the activity starts. True selects the second list and the photos title;
     * false selects the visa list and the ids title.
     */
    public static boolean isIdScan = false;

    private IdScanAdapter scanAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_id_scan;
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
        // The title follows the same flag that picks the list below, so the title and the list
        // always match.
        mDataBinding.tipTextView.setText(getString(isIdScan ? R.string.spec_title_photos : R.string.spec_title_ids));

        // Eleven entries whose names are visa resources, each with a millimetre size such as
        // 35*45mm and the white-background note.
        List<IdScanItem> idCardList = new ArrayList<>();
        idCardList.add(new IdScanItem(getString(R.string.spec_01_us_visa), "51*51mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_04_thailand_visa), "50*50mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_05_malaysia_visa), "35*50mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_06_schengen_visa), "35*45mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_07_japan_visa), "45*45mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_08_uk_visa), "35*45mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_09_australia_visa), "35*45mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_10_korea_visa), "35*45mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_11_brazil_visa), "50*70mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_02_vietnam_visa), "50*50mm", getString(R.string.id_note_white_background)));
        idCardList.add(new IdScanItem(getString(R.string.spec_03_india_visa), "51*51mm", getString(R.string.id_note_white_background)));

        // Eleven further entries that mix white, light and blue background notes. Several share a
        // size; for example, 33*48mm appears three times.
        List<IdScanItem> idCardCartList = new ArrayList<>();
        idCardCartList.add(new IdScanItem(getString(R.string.spec_12_social_security), "33*48mm", getString(R.string.id_note_light_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_15_passport), "33*48mm", getString(R.string.id_note_light_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_16_exam_registration), "35*45mm", getString(R.string.id_note_blue_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_17_graduation), "26*32mm", getString(R.string.id_note_light_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_18_large_one_inch), "25*35mm", getString(R.string.id_note_white_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_19_resume), "30*40mm", getString(R.string.id_note_white_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_20_work_permit), "33*38mm", getString(R.string.id_note_light_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_21_travel_permit), "33*48mm", getString(R.string.id_note_light_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_22_teacher_certificate), "25*35mm", getString(R.string.id_note_blue_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_13_small_one_inch), "22*32mm", getString(R.string.id_note_white_background)));
        idCardCartList.add(new IdScanItem(getString(R.string.spec_14_driving_licence), "26*32mm", getString(R.string.id_note_white_background)));

        // Both lists are built on every initData call, but only the one that isIdScan selects is
        // given to the adapter.
        scanAdapter.setList(isIdScan ? idCardCartList : idCardList);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Any position closes the screen; the tapped item is neither read nor returned.
        finish();
    }
}
