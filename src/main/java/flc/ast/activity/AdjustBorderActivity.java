/*
 * Shows one image loaded from the static imgPath and lets the user rotate it in 90-degree steps,
 * save it as a crop or a rotation, print it, or run text recognition. Heavy work goes through
 * RxUtil.create with separate callback classes. The static accessors at the end let those
 * callbacks read and replace this activity's private bitmap, rect and cut flag. The save action
 * takes the crop path until resetCutFlag clears isCut.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.valtaza.imgedit.view.RotateImageView;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityAdjustBorderBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch.DisplayType;
import flc.ast.activity.IdClickListener;
import ocr.OcrProvider;
import app.runner.DeleteRecordTask;

import stark.common.basic.utils.AssertUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class AdjustBorderActivity extends BaseAc<ActivityAdjustBorderBinding> {

    /**
     * Read in initData, so it must hold the image path before the activity initializes. It is
     * static and therefore shared by every instance.
     */
    public static String imgPath = "";
    public static boolean isMore;
    public static int kind;

    /**
     * Decoded from imgPath, and later replaced by callbacks through setImgBitmap.
     */
    private Bitmap mImgBitmap;
    /**
     * Only set and read through the static accessors below.
     */
    private RectF bitmapRect;
    private boolean isCut = false;

    /**
     * Accumulated rotation in degrees, copied to rotateImageView on each rotate click.
     */
    private int rotate = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_adjust_border;
    }

    @Override
    public void initData() {
        // An empty path returns before isCut is set, so a later save takes the rotation path.
        if (TextUtils.isEmpty(imgPath)) {
            return;
        }
        // Saving crops by default until resetCutFlag clears the flag.
        isCut = true; //默认保存为裁剪
        Bitmap imgBitmap;
        // A whitespace-only path is not decoded, and the image view gets a null bitmap.
        if (StringUtils.isSpace(imgPath)) {
            imgBitmap = null;
        } else {
            imgBitmap = BitmapFactory.decodeFile(imgPath);
        }
        mImgBitmap = imgBitmap;
        mDataBinding.ivImage.setImageBitmap(imgBitmap);
        mDataBinding.ivImage.setDisplayType(DisplayType.FIT_TO_SCREEN); // 使图片适合屏幕
        mDataBinding.ivImage.setScaleEnabled(false);
        // post queues the task to run later on the UI thread, after initData has returned and the
        // bitmap is set.
        mDataBinding.ivImage.post(new DeleteRecordTask(this, 19));
    }

    @Override
    public void initView() {
        // Back uses its own listener; the other four controls route to onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new IdClickListener(this, 3));
        mDataBinding.ivRotateLeft.setOnClickListener(this);
        mDataBinding.ivRotateRight.setOnClickListener(this);
        mDataBinding.tvSave.setOnClickListener(this);
        mDataBinding.tvPrint.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.adjustIvRotateLeft: // rotate left
                rotate -= 90;
                clickRotate();
                break;
            case R.id.adjustIvRotateRight: // rotate right
                rotate += 90;
                clickRotate();
                break;
            case R.id.adjustTvSave: // save
                // isCut picks between crop and rotation saving, each with its own progress dialog
                // text.
                if (isCut) {
                    saveImgCut();
                } else {
                    saveImgRotate();
                }
                break;
            case R.id.adjustTvPrint: // print
                startPrint2();
                break;
        }
    }

    private void clickRotate() {
        // Wraps the ends of the range: 270 plus 90 gives 360, stored as 0, and -90 plus 90 gives
        // 0, stored as 360. Both stand for the same orientation.
        if (rotate == 360) {
            rotate = 0;
        } else if (rotate == 0) {
            rotate = 360;
        }
        RotateImageView rotateImageView = mDataBinding.rotateImageView;
        // The angle is written straight into the view field, and invalidate makes it redraw with
        // the new angle.
        rotateImageView.rotateAngle = rotate;
        rotateImageView.invalidate();
    }

    private void saveImgRotate() {
        showDialog(getString(R.string.ui_save_rotation_wait));
        RxUtil.create(new AdjustBorderRenderCallback(this));
    }

    private void startPrint2() {
        RxUtil.create(new AdjustBorderPrintCallback(this));
    }

    /**
     * Reached only through launchPrint; unlike startPrint2 it shows no dialog of its own.
     */
    private void startPrint() {
        RxUtil.create(new AdjustBorderSaveCallback(this));
    }

    private void saveImgCut() {
        showDialog(getString(R.string.img_cropping));
        RxUtil.create(new AdjustBorderCropCallback(this));
    }

    /**
     * Shows the recognizing dialog, builds an OCR API from provider 17, and runs a task on the
     * path's Uri. OcrResultCallback receives the path and isText with the result.
     */
    private void imgRec(String path, boolean isText) {
        showDialog(getString(R.string.ui_recognizing));
        AssertUtil.assertForEmpty("YOUR_APP_CODE", "The param appCode can not be empty.");
        OcrProvider provider = new OcrProvider(17);
        com.valtaza.imgocr.api.OcrApi ocrApi = new com.valtaza.imgocr.api.OcrApi(provider);
        // OcrTask takes a Uri, so the file path is converted here using the activity context.
        Uri uri = UriUtil.path2Uri(mContext, path);
        OcrResultCallback callback = new OcrResultCallback(this, path, isText);
        RxUtil.create(null, new com.valtaza.imgocr.api.OcrTask(ocrApi, uri, callback));
    }

    /**
     * These static accessors expose private state to helper classes; they do no copying or
     * checking.
     */
    public static RectF getBitmapRect(AdjustBorderActivity activity) {
        return activity.bitmapRect;
    }

    public static Bitmap getImgBitmap(AdjustBorderActivity activity) {
        return activity.mImgBitmap;
    }

    public static void setBitmapRect(AdjustBorderActivity activity, RectF bitmapRect) {
        activity.bitmapRect = bitmapRect;
    }

    /**
     * After this call, the Save action runs saveImgRotate instead of saveImgCut.
     */
    public static void resetCutFlag(AdjustBorderActivity activity) {
        activity.isCut = false;
    }

    public static void setImgBitmap(AdjustBorderActivity activity, Bitmap imgBitmap) {
        activity.mImgBitmap = imgBitmap;
    }

    /**
     * Entry point used from outside to start recognition on a given file path.
     */
    public static void recognizeImage(AdjustBorderActivity activity, String path, boolean isText) {
        activity.imgRec(path, isText);
    }

    public static void launchPrint(AdjustBorderActivity activity) {
        activity.startPrint();
    }

}
