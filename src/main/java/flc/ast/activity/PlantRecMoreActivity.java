/*
 * Shows one plant's name and description on a detail screen. Both values come from static fields
 * that PlantRecResultActivity fills before it starts this screen, and initData copies them into
 * two text views.
 */
package flc.ast.activity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlantRecMoreBinding;
import flc.ast.activity.IdClickListener;

public class PlantRecMoreActivity extends BaseAc<ActivityPlantRecMoreBinding> {

    /**
     * These are read only once, in initData, so changing them later does not update a screen that
     * is already open.
     */
    public static String name = "";
    public static String desc = "";

    @Override
    public int onCreate() {
        return R.layout.activity_plant_rec_more;
    }

    @Override
    public void initView() {
        mDataBinding.imageView.setOnClickListener(new IdClickListener(this, 15));
    }

    @Override
    public void initData() {
        mDataBinding.firstTextView.setText(name);
        mDataBinding.secondTextView.setText(desc);
    }
}
