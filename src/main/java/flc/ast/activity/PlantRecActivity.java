package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityPlantRecBinding;

import stark.common.apis.ApiManager;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

/**
 *  识别植物界面
 */

public class PlantRecActivity extends BaseAc<ActivityPlantRecBinding> {
    /**
     * Static input path; an empty value skips decoding and the preview.
     */
    public static String imgPath = "";

    private Bitmap mImgBitmap;

    /**
     * Static accessors let the helper callbacks, which only hold this activity, reach its private
     * state and steps.
     */
    public static Bitmap getImgBitmap(PlantRecActivity ac){
        return ac.mImgBitmap;
    }

    public static void startPlantRec(PlantRecActivity ac, String imgName){
        ac.plantRec(imgName);
    }

    public static void startSaveImgCut(PlantRecActivity ac){
        ac.saveImgCut();
    }

    @Override
    public int onCreate() {
        return R.layout.activity_plant_rec;
    }

    @Override
    public void initView() {
        mDataBinding.imageView.setOnClickListener(new ClickListeners.IdClickListener(this, 14));

        mDataBinding.textView.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)){
            return;
        }
        //空白路径不解码
        mImgBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        mDataBinding.imageTouch.setImageBitmap(mImgBitmap);
        // Fit to screen with scaling off keeps the image fixed while it is being cropped.
        mDataBinding.imageTouch.setDisplayType(zoom.DisplayMode.FIT_TO_SCREEN);
        mDataBinding.imageTouch.setScaleEnabled(false);
        // Posting waits until the view is laid out, so the task sees the image at its final size.
        mDataBinding.imageTouch.post(new app.runner.DeleteRecordTask(this,21));
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.disLayCal) {
            EventStatProxy.getInstance().statEvent4(this,new StatOkCallback(this));
            return;
        }

    }

    //保存裁剪后图片
    private void saveImgCut(){
        showDialog(getString(R.string.wait_img_cut));
        // The progress dialog is shown first; the crop callback saves the result and is expected
        // to close it.
        RxUtil.create(new CropSaveCallback(this));
    }

    //拍照识别植物
    private void plantRec(String imgName) {
        // The image is sent as a uri built from the given path, and the same path goes to the
        // callback for handling the result.
        ApiManager.imgApi().identifyPlant(this,UriUtil.path2Uri(mContext,imgName), new identify.PlantIdentifyCallback(10, this, imgName));
    }

}
