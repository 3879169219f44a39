/*
 * Receives a picture through a static field and shows it fitted and unzoomable under a crop frame.
 * On recognise it cuts out the framed pixels, saves them as a JPEG, gets an access token and runs
 * OCR on the file. The cut relies on inverting the image view's matrix, so the crop frame and the
 * picture must share the view coordinates that the matrix maps into; both fill the same
 * FrameLayout. The result lands in a fragment in the lower half of the screen.
 */
package com.valtaza.imgocr;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.baidu.api.BdAiOcrApiHelper;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;
import com.valtaza.imgocr.api.OcrApi;
import com.valtaza.imgocr.api.OcrTask;
import com.valtaza.imgocr.api.bean.OcrRetBean;

import java.io.File;
import java.util.List;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

/**
 * Lets the user frame the text in a taken picture, then recognises the framed part and shows the
 * lines found.
 */
public class ImgOcrCropActivity extends FragmentActivity {

    /**
     * The picture handed over by {@link #start}; too big for an intent.
     */
    private static Bitmap sBitmap;

    /**
     * Owned by this screen and kept across configuration changes by
     * onRetainCustomNonConfigurationInstance.
     */
    private Bitmap mBitmap;
    private ImageViewTouch mImageView;
    private CropImageView mCropView;
    private TextView mBackView;
    private TextView mRecognizeView;

    /**
     * Opens the crop screen on the picture.
     */
    public static void start(Activity activity, Bitmap bitmap) {
        sBitmap = bitmap;
        activity.startActivity(new Intent(activity, ImgOcrCropActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The static field is cleared once the picture is taken from it, so it is used only once
        // and not held after this screen.
        mBitmap = sBitmap;
        sBitmap = null;
        if (mBitmap == null) {
            // After a configuration change the static field is empty, so the picture comes back
            // from the retained instance. With neither, the screen closes.
            mBitmap = (Bitmap) getLastCustomNonConfigurationInstance();
        }
        if (mBitmap == null) {
            finish();
            return;
        }
        int padding = SizeUtils.dp2px(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topBar = new LinearLayout(this);
        mBackView = new TextView(this);
        mBackView.setText(R.string.back);
        mRecognizeView = new TextView(this);
        mRecognizeView.setText(R.string.identify);
        mRecognizeView.setGravity(Gravity.END);
        for (TextView view : new TextView[]{mBackView, mRecognizeView}) {
            view.setPadding(padding, padding, padding, padding);
            view.setOnClickListener(v -> onViewClicked(this, v));
            topBar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(topBar);
        FrameLayout imageFrame = new FrameLayout(this);
        mImageView = new ImageViewTouch(this);
        mImageView.setDisplayType(ImageViewTouch.DisplayType.FIT_TO_SCREEN);
        // With zoom off the fit never changes after layout, so the frame set in onPostedRun keeps
        // matching the picture.
        mImageView.setScaleEnabled(false);
        mImageView.setImageBitmap(mBitmap);
        mCropView = new CropImageView(this);
        imageFrame.addView(mImageView);
        imageFrame.addView(mCropView);
        // The image area and the result area each get half of the height left under the top bar.
        root.addView(imageFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        FrameLayout resultFrame = new FrameLayout(this);
        resultFrame.setId(R.id.imgOcrRetContainer);
        root.addView(resultFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // The picture's place is known once the view is laid out.
        mImageView.post(() -> onPostedRun(this));
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return mBitmap;
    }

    /**
     * Frames all of the picture as it is shown.
     */
    public static void onPostedRun(ImgOcrCropActivity activity) {
        // getBitmapRect is the fitted picture in view pixels, so the frame starts over the whole
        // picture.
        activity.mCropView.setBitmap(activity.mBitmap, activity.mImageView.getBitmapRect());
    }

    /**
     * A click on the screen: back leaves it, recognise reads the framed text.
     */
    public static void onViewClicked(ImgOcrCropActivity activity, View view) {
        if (view == activity.mBackView) {
            activity.finish();
        } else if (view == activity.mRecognizeView) {
            activity.recognize();
        }
    }

    /**
     * Crops, saves the crop to a new file under /imgOcr, then fetches a token. OCR starts only
     * once the token arrives; a failed save or a missing token stops the run with a toast.
     */
    private void recognize() {
        Bitmap cropped = cropBitmap();
        if (cropped == null) {
            return;
        }
        String path = FileUtil.generateFilePath("/imgOcr", ".jpg");
        if (!ImageUtils.save(cropped, path, Bitmap.CompressFormat.JPEG)) {
            ToastUtils.showShort(R.string.imgocr_save_failed);
            return;
        }
        ToastUtils.showShort(R.string.ui_recognizing_wait);
        new BdAiOcrApiHelper().getAccessToken(this, (success, msg, token) -> {
            // A null token ends the run with the helper's message.
            if (token == null) {
                ToastUtils.showShort(msg);
                return;
            }
            // The provider hands back the token already fetched, so OcrApi makes no second token
            // request.
            OcrApi api = new OcrApi(() -> token);
            RxUtil.create(this, new OcrTask(api, Uri.fromFile(new File(path)), this::showResult));
        });
    }

    /**
     * The framed part of the picture, or null when the frame is empty.
     */
    private Bitmap cropBitmap() {
        Matrix inverse = new Matrix();
        // The inverse maps view pixels back to bitmap pixels. A matrix that cannot be inverted,
        // such as one scaled by zero, gives no crop.
        if (!mImageView.getImageViewMatrix().invert(inverse)) {
            return null;
        }
        RectF rect = mCropView.getCropRect();
        inverse.mapRect(rect);
        // Truncated and clamped to the bitmap. With fit scale 0.25 and offset (0, 345), a frame of
        // (100, 400, 500, 600) maps to (400, 220, 2000, 1020), a 1600x800 cut.
        int left = Math.max(0, (int) rect.left);
        int top = Math.max(0, (int) rect.top);
        int right = Math.min(mBitmap.getWidth(), (int) rect.right);
        int bottom = Math.min(mBitmap.getHeight(), (int) rect.bottom);
        // A frame wholly outside the picture, or thinner than a pixel, leaves nothing to cut.
        if (right <= left || bottom <= top) {
            return null;
        }
        return Bitmap.createBitmap(mBitmap, left, top, right - left, bottom - top);
    }

    /**
     * Shows the recognised lines, the result being a List of OcrRetBean.Word or null.
     */
    @SuppressWarnings("unchecked")
    private void showResult(Object result) {
        // Lines are joined with newlines and no trailing one. A null result gives empty text,
        // which the fragment reports as nothing found.
        List<OcrRetBean.Word> words = (List<OcrRetBean.Word>) result;
        StringBuilder text = new StringBuilder();
        if (words != null) {
            for (OcrRetBean.Word word : words) {
                if (text.length() > 0) {
                    text.append('\n');
                }
                text.append(word.getWords());
            }
        }
        // Each result replaces the last one. State loss is allowed because the result may come
        // back after the activity has saved its state, where commit would throw.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.imgOcrRetContainer, ImgOcrRetFragment.newInstance(text.toString()))
                .commitAllowingStateLoss();
    }
}
