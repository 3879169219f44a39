/*
 * Displays plant recognition results for one image. initData puts the result list into a
 * horizontal list, shows the image with Glide and selects entry 0. Tapping an entry calls
 * setResultPos to refresh the name and description fields. The more button hands those two strings
 * to PlantRecMoreActivity through its static fields and then opens it.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PlantRecResultAdapter;
import flc.ast.databinding.ActivityPlantRecResultBinding;

import java.util.List;

import flc.ast.activity.IdClickListener;
import stark.common.apis.base.ImgPlantRet;
import stark.common.basic.event.EventStatProxy;

public class PlantRecResultActivity extends BaseAc<ActivityPlantRecResultBinding> {

    /**
     * imgPath and result are read in initData, so they must be set before this activity starts; if
     * either is missing, the screen stays empty.
     */
    public static String imgPath = "";

    public static List<ImgPlantRet> result;

    private PlantRecResultAdapter resultAdapter;
    private String name;
    private String description;

    @Override
    public int onCreate() {
        return R.layout.activity_plant_rec_result;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivBack.setOnClickListener(new IdClickListener(this, 16));
        mDataBinding.tvMore.setOnClickListener(this);

        mDataBinding.rvResult.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        resultAdapter = new PlantRecResultAdapter();
        mDataBinding.rvResult.setAdapter(resultAdapter);
        resultAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(imgPath) && result != null) {
            resultAdapter.setList(result);
            resultAdapter.searchKeyword = imgPath;
            Glide.with(this).load(imgPath).into(mDataBinding.ivImage);
            // result must hold at least one entry here, because setResultPos reads index 0.
            setResultPos(0);
        }
    }

    private void setResultPos(int pos) {
        name = result.get(pos).name;
        // When the entry has no baike_info, the description falls back to a fixed string resource
        // instead of reading from a null object.
        description = result.get(pos).baike_info == null ? getString(R.string.tip_no_about_plant) : result.get(pos).baike_info.description;
        mDataBinding.tvName.setText(name);
        mDataBinding.tvDesc.setText(description);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.plantResultTvMore) {
            // These are copied at click time, so the detail screen shows whichever entry was
            // selected last.
            PlantRecMoreActivity.name = name;
            PlantRecMoreActivity.desc = description;
            startActivity(PlantRecMoreActivity.class);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        setResultPos(position);
    }
}
