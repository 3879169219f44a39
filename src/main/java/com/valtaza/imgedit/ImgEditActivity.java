package com.valtaza.imgedit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.valtaza.imgedit.view.MosaicPaintView;

import stark.common.basic.utils.FileUtil;

import ui.dispatch.RunnableDispatcher;

/**
 * Paints a mosaic over the picture at {@link #EXTRA_PATH}, to hide parts of it. Save writes the
 * result to a new file and gives its path back under {@link #EXTRA_PATH}; undo starts over.
 */
public class ImgEditActivity extends FragmentActivity {

    public static final String EXTRA_PATH = "path";

    private MosaicPaintView mPaintView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bitmap bitmap = loadBitmap(getIntent().getStringExtra(EXTRA_PATH), ScreenUtils.getScreenWidth());
        if (bitmap == null) {
            ToastUtils.showShort(R.string.imgedit_load_failed);
            finish();
            return;
        }
        int padding = SizeUtils.dp2px(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout topBar = new LinearLayout(this);
        TextView backView = new TextView(this);
        backView.setText(R.string.back);
        backView.setOnClickListener(v -> onBackPressed());
        TextView undoView = new TextView(this);
        undoView.setText(R.string.imgedit_undo);
        undoView.setGravity(Gravity.CENTER);
        undoView.setOnClickListener(v -> undo());
        TextView saveView = new TextView(this);
        saveView.setText(R.string.save);
        saveView.setGravity(Gravity.END);
        saveView.setOnClickListener(v -> save());
        for (TextView view : new TextView[]{backView, undoView, saveView}) {
            view.setPadding(padding, padding, padding, padding);
            topBar.addView(view, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(topBar);
        mPaintView = new MosaicPaintView(this);
        mPaintView.sourceBitmap = bitmap;
        mPaintView.paintBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        FrameLayout frame = new FrameLayout(this);
        frame.addView(mPaintView, new FrameLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight(), Gravity.CENTER));
        root.addView(frame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    /**
     * The picture at the path, scaled to the given width; null when it cannot be read.
     */
    private static Bitmap loadBitmap(String path, int width) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= width) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int height = Math.max(1, Math.round(bitmap.getHeight() * (width / (float) bitmap.getWidth())));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Drops the mosaic painted so far.
     */
    private void undo() {
        new RunnableDispatcher(mPaintView, 12).run();
        mPaintView.invalidate();
    }

    /**
     * Writes the painted picture to a new file and closes the screen with its path.
     */
    public void save() {
        String path = FileUtil.generateFilePath("/imgEdit", ".png");
        if (!ImageUtils.save(mPaintView.paintBitmap, path, Bitmap.CompressFormat.PNG)) {
            ToastUtils.showShort(R.string.imgedit_save_failed);
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PATH, path);
        setResult(RESULT_OK, intent);
        finish();
    }
}
