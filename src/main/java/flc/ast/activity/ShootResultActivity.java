/*
 * Shows a captured photo from the static imgPath inside a photo view, with a guide overlay chosen
 * by the static kind and isComp, and saves the composed screen area. Kinds 0, 1 and 3 use the
 * single frame view, and kind 2 uses the page frame. On save, both overlays are hidden first so
 * they stay out of the capture. A ShootResultSaveCallback then runs behind a loading dialog, and
 * captureLayoutBitmap gives it access to the private capture method.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityShootResultBinding;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.view.container.StkRelativeLayout;

public class ShootResultActivity extends BaseAc<ActivityShootResultBinding> {

    public static int kind;
    public static boolean isComp;
    public static String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_shoot_result;
    }

    @Override
    public void initView() {
        mDataBinding.shootResultIvBack.setOnClickListener(new IdClickListener(this, 27));
        mDataBinding.tvSave.setOnClickListener(this);
    }

    public static Bitmap captureLayoutBitmap(ShootResultActivity activity, StkRelativeLayout layout) {
        return activity.getBitmap(layout);
    }

    private void saveImg() {
        showDialog(getString(R.string.tip_loading));
        RxUtil.create(new ShootResultSaveCallback(this));

    }

    // Crops the given view's area out of the window's drawing cache
    private Bitmap getBitmap(View v) {
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bmp = view.getDrawingCache();
        // With no drawing cache, the null result goes back to the caller.
        if (bmp == null) {
            return bmp;
        }
        int width = v.getWidth();
        int height = v.getHeight();
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        // getLocationOnScreen offsets pick the region out of the whole-window cache. For example,
        // a 600x400 view at (40, 200) is cut starting at pixel (40, 200). createBitmap throws if
        // that region runs past the cache's edge.
        return Bitmap.createBitmap(bmp, location[0], location[1], width, height);
    }

    @Override
    public void initData() {
        // An empty path leaves the photo view and the overlays as laid out.
        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(mContext).load(imgPath).into(mDataBinding.photoModelView.getTfImgView());
            if (kind == 0) {
                if (isComp) {
                    setImg(R.drawable.bg_guide_side_back);
                } else {
                    setImg(R.drawable.bg_overlay_side_front);
                }
            } else if (kind == 1) {
                setImg(R.drawable.bg_overlay_document);
            } else if (kind == 2) {
                mDataBinding.shootResultIvFrame.setVisibility(View.GONE);
                mDataBinding.shootResultIvFramePage.setVisibility(View.VISIBLE);
                mDataBinding.shootResultIvFramePage.setImageResource(R.drawable.bg_guide_passport);
            } else if (kind == 3) {
                setImg(R.drawable.bg_overlay_document);
            }
        }
    }

    private void setImg(int resId) {
        mDataBinding.shootResultIvFrame.setVisibility(View.VISIBLE);
        mDataBinding.shootResultIvFramePage.setVisibility(View.GONE);
        mDataBinding.shootResultIvFrame.setImageResource(resId);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvSave) {
            mDataBinding.shootResultIvFrame.setVisibility(View.GONE);
            mDataBinding.shootResultIvFramePage.setVisibility(View.GONE);
            saveImg();
        }
    }
}
