/*
 * Lets the user check one picture in a three-column grid, then routes its path by the static kind.
 * initData asks for the image permission, and the permission callback calls loadPictureData. That
 * call starts SelPictureLoadCallback through RxUtil, and the load callback fills the grid through
 * getPictureAdapter. Item taps move the single check mark and set imgPath. Confirm then reads
 * imgPath and kind to choose the next screen.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.PictureAdapter;
import flc.ast.databinding.ActivitySelPictureBinding;

import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * Screen for picking one picture from the gallery, then handing its path on as kind says: 0 to
 * the image-to-PDF conversion, 1 to the picture editor before printing, 2 back to the caller as
 * the "IMG_PATH" extra.
 */
public class SelPictureActivity extends BaseAc<ActivitySelPictureBinding> {
    /**
     * Static, so the caller sets it before launching.
     */
    public static int kind;
    /**
     * Created in initView. The load callback reaches it only through getPictureAdapter, so
     * initView must run before pictures load.
     */
    private PictureAdapter pictureAdapter;
    /**
     * The checked item, or -1 while none is.
     */
    private int oldPosition = -1;
    /**
     * Empty until an item is tapped; confirm shows an error instead of moving on.
     */
    private String imgPath = "";

    @Override
    public int onCreate() {
        return R.layout.activity_sel_picture;
    }

    @Override
    public void initView() {
        // Kind 23 has no case in IdClickListener, so back simply finishes this screen.
        mDataBinding.ivBack.setOnClickListener(new IdClickListener(this, 23));
        mDataBinding.tvConfirm.setOnClickListener(this);

        mDataBinding.rvPicture.setLayoutManager(new GridLayoutManager(mContext, 3));
        pictureAdapter = new PictureAdapter();
        mDataBinding.rvPicture.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // The pictures are loaded only through the permission callback.
        StkPermissionHelper
            .permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.img_storage_permission))
            .callback(new SelPicturePermissionCallback(this))
            .request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // One picture at a time: the previous check mark is cleared first.
        if (oldPosition >= 0) {
            // For example, tap item 2 and then item 5: item 2 is unchecked and redrawn, and
            // oldPosition becomes 5.
            pictureAdapter.getItem(oldPosition).setChecked(false);
            pictureAdapter.notifyItemChanged(oldPosition);
        }
        oldPosition = position;
        SelectMediaEntity entity = pictureAdapter.getItem(position);
        entity.setChecked(true);
        pictureAdapter.notifyItemChanged(position);
        // Tapping the checked item again clears and then resets the same entry, so it stays
        // checked and imgPath is unchanged.
        imgPath = entity.getPath();
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.tvConfirm) {
            // TextUtils.isEmpty treats null and the initial empty string alike.
            if (TextUtils.isEmpty(imgPath)) {
                ToastUtils.showShort(R.string.select_file_error);
                return;
            }
            // The next screens read static fields, so they are set before startActivity.
            if (kind == 0) {
                ConvActivity.isPdf = false;
                ConvActivity.filePath = imgPath;
                startActivity(ConvActivity.class);
            } else if (kind == 1) {
                PrintPictureActivity.imgPath = imgPath;
                startActivity(PrintPictureActivity.class);
            } else if (kind == 2) {
                // Only this path returns a result, for a caller that started the screen for a
                // result.
                Intent intent = new Intent();
                intent.putExtra("IMG_PATH", imgPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    private void getPictureData() {
        // The load runs only after this call, which happens once permission is granted, so a
        // denied permission leaves the grid empty.
        RxUtil.create(new SelPictureLoadCallback(this));
    }

    // Accessors for the load callback and the permission callback.
    public static PictureAdapter getPictureAdapter(SelPictureActivity activity) {
        return activity.pictureAdapter;
    }

    public static void loadPictureData(SelPictureActivity activity) {
        activity.getPictureData();
    }
}
