/*
 * Drives a camera screen where a horizontal strip of seven modes decides where a captured or
 * album-picked image goes next. The static kind picks the starting mode, and the same index drives
 * showView, the strip highlight and the gotoResult routing. The static idKind picks the ID-photo
 * type. The camera is set up only through initCamera, and captures come back through
 * dispatchResult. Each next screen gets its input in its own static fields, set just before it
 * starts, and ID-photo mode may take two captures, tracked by isIdPhotoCom and listIdPhoto across
 * request codes 1001 and 1002.
 */
package flc.ast.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Mode;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.FunKindAdapter;
import flc.ast.adapter.IdPhotoAdapter;
import flc.ast.databinding.ActivityShootBinding;
import flc.ast.utils.CenterLayoutManager;

import java.util.ArrayList;
import java.util.List;

import app.runner.DeleteRecordTask;
import bean.FunKindItem;
import bean.IdPhotoItem;
import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class ShootActivity extends BaseAc<ActivityShootBinding> {

    /**
     * Mirrors whether the torch is on, so openFlash can flip the light and the icon together.
     */
    private boolean isFlash = false;
    private FunKindAdapter kindAdapter;
    /**
     * Index of the highlighted mode row, kept so the next tap can clear it.
     */
    private int oldPosition = 0;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Static mode index from 0 to 6, in the strip order built in initData: 0 photo_fun, 1
     * about_money, 2 plant_code, 3 twist_know, 4 id_scan, 5 id_photo, 6 adjust_border. Being
     * static, it keeps its value after this screen closes.
     */
    public static int kind;
    //证件照
    private IdPhotoAdapter photoAdapter;
    /**
     * Static ID-photo type from 0 to 3, in photoAdapter order. It also marks the highlighted type
     * row, since a tap clears the row at idKind.
     */
    public static int idKind;
    /**
     * False until the first photo of a two-photo ID set returns with 1001. While it is true, the
     * next capture is sent with 1002 as the second photo.
     */
    private boolean isIdPhotoCom = false;
    /**
     * Slot 0 holds the first ID photo path and slot 1 the second. initData fills both with empty
     * strings, so set(0) and set(1) never run past the end.
     */
    private List<String> listIdPhoto = new ArrayList<>();
    //证件扫描
    private IdPhotoAdapter idScanAdapter;
    /**
     * Multi-page toggle state, read only when mode 1 hands an image to AdjustBorderActivity.
     */
    private boolean isMore = false;
    /**
     * Starts at 0 to match the first size row, which is created already selected.
     */
    private int oldIdScanPos = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_shoot;
    }

    @Override
    public void initView() {
        mDataBinding.shootTvBack.setOnClickListener(new IdClickListener(this, 25));
        // Apart from the back button, every listener set here is this activity, so these clicks
        // land in onClickCallback.
        mDataBinding.shootIvClosePanel.setOnClickListener(this);
        mDataBinding.shootIvFlash.setOnClickListener(this);
        mDataBinding.shootIvShutter.setOnClickListener(this);
        mDataBinding.shootTvAlbum.setOnClickListener(this);
        mDataBinding.shootTvSinglePage.setOnClickListener(this);
        mDataBinding.shootTvMultiPage.setOnClickListener(this);
        mDataBinding.shootIvSwitch.setOnClickListener(this);
        mDataBinding.shootRlSizes.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //请求相机权限
        getPermission();
        //加载kind适配器
        List<FunKindItem> itemList = new ArrayList<>();
        // The order of these rows defines the mode indices used by kind, showView and gotoResult.
        itemList.add(new FunKindItem(getString(R.string.photo_fun)));
        itemList.add(new FunKindItem(getString(R.string.about_money)));
        itemList.add(new FunKindItem(getString(R.string.plant_code)));
        itemList.add(new FunKindItem(getString(R.string.twist_know)));
        itemList.add(new FunKindItem(getString(R.string.id_scan)));
        itemList.add(new FunKindItem(getString(R.string.id_photo)));
        itemList.add(new FunKindItem(getString(R.string.adjust_border)));
        centerLayoutManager = new CenterLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mDataBinding.shootRvKinds.setLayoutManager(centerLayoutManager);
        kindAdapter = new FunKindAdapter();
        mDataBinding.shootRvKinds.setAdapter(kindAdapter);
        kindAdapter.setOnItemClickListener(this);
        kindAdapter.setList(itemList);
        // kind must lie in 0 to 6 here or the getItem lookup fails. oldPosition is synced below so
        // the first tap clears this starting row.
        centerLayoutManager.smoothScrollToPosition(mDataBinding.shootRvKinds, new RecyclerView.State(), kind);
        kindAdapter.getItem(kind).selected = true;
        kindAdapter.notifyItemChanged(kind);
        oldPosition = kind;
        //加载证件照适配器
        listIdPhoto.add("");
        listIdPhoto.add("");
        mDataBinding.shootRvDocTypes.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        photoAdapter = new IdPhotoAdapter();
        mDataBinding.shootRvDocTypes.setAdapter(photoAdapter);
        photoAdapter.setOnItemClickListener(this);
        photoAdapter.isSelectable = false;
        List<IdPhotoItem> photoItemList = new ArrayList<>();
        // The row order gives idKind its meaning, and setIdPhotoView keys its tips and guides on
        // the same indices.
        photoItemList.add(new IdPhotoItem(getString(R.string.one_inch_photo), R.drawable.s_yonghu, false));
        photoItemList.add(new IdPhotoItem(getString(R.string.small_two_inch_photo), R.drawable.s_nvxing, false));
        photoItemList.add(new IdPhotoItem(getString(R.string.two_inch_photo), R.drawable.pic_type_passport, false));
        photoItemList.add(new IdPhotoItem(getString(R.string.id_card_photo), R.drawable.s_qita, false));
        photoAdapter.setList(photoItemList);
        // Highlights the starting type and shows its guide. isIdPhotoCom is reset so the next
        // capture counts as the first of the pair.
        setIdPhotoView(idKind);
        isIdPhotoCom = false;
        //加载证件扫描适配器
        mDataBinding.shootRvSizes.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        idScanAdapter = new IdPhotoAdapter();
        mDataBinding.shootRvSizes.setAdapter(idScanAdapter);
        idScanAdapter.setOnItemClickListener(this);
        idScanAdapter.isSelectable = true;
        List<IdPhotoItem> idPhotoItemList = new ArrayList<>();
        // Only the first size row is created selected, matching oldIdScanPos. The setIdScanData(0,
        // ...) call below uses the same values as setIdScanView(0).
        idPhotoItemList.add(new IdPhotoItem(getString(R.string.id_scan_ech), R.drawable.b_yonghu, true));
        idPhotoItemList.add(new IdPhotoItem(getString(R.string.id_scan_two), R.drawable.b_nvxing, false));
        idPhotoItemList.add(new IdPhotoItem(getString(R.string.id_scan_three), R.drawable.b_gengduo, false));
        idPhotoItemList.add(new IdPhotoItem(getString(R.string.id_scan_four), R.drawable.b_qita, false));
        idPhotoItemList.add(new IdPhotoItem(getString(R.string.id_scan_five), R.drawable.ic_type_more, false));
        idPhotoItemList.add(new IdPhotoItem(getString(R.string.id_scan_six), R.drawable.s_yonghu, false));
        idScanAdapter.setList(idPhotoItemList);
        setIdScanData(0, getString(R.string.id_scan_ech), "25*32mm", R.drawable.b_qita_tu);
        // showView only turns on the panel of the starting mode; it hides none of the others.
        showView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed returns are dropped before any extra is read.
        if (resultCode != RESULT_OK) return;
        String path = data.getStringExtra("IMG_PATH");
        // First ID photo back: the tip changes for types 0, 1 and 3, and only type 0 also gets a
        // new guide. Type 2 never arrives here because gotoPrintResult starts it without asking
        // for a result. Storing the path in slot 0 and setting isIdPhotoCom makes the next capture
        // go out with 1002.
        if (requestCode == 1001) {//证件照
            if (idKind == 0) {
                mDataBinding.shootIvGuide.setImageResource(R.drawable.s_yonghu_h);
                mDataBinding.shootTvTip.setText(R.string.show_one_inch_photo);
            } else if (idKind == 1) {
                mDataBinding.shootTvTip.setText(R.string.show_small_two_inch_photo);
            } else if (idKind == 3) {
                mDataBinding.shootTvTip.setText(R.string.show_id_card_photo);
            }
            listIdPhoto.set(0, path);
            isIdPhotoCom = true;
        } else if (requestCode == 1002) {//证件照
            // Second photo back: slot 1 is filled, and the list object itself goes to
            // ShootCompActivity. The guide and the flag are then reset so a new pair can begin.
            listIdPhoto.set(1, path);
            ShootCompActivity.kind = idKind;
            ShootCompActivity.listPath = listIdPhoto;
            startActivity(ShootCompActivity.class);
            setIdPhotoView(idKind);
            isIdPhotoCom = false;
        } else if (requestCode == 1003) {//去识别页面
            // An album image returned under 1003 follows the same routing as a camera capture.
            gotoResult(path);
        }
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.shootIvClosePanel) {
            mDataBinding.shootRlSizePanel.setVisibility(View.GONE);
        } else if (id == R.id.shootIvFlash) {
            openFlash();
        } else if (id == R.id.shootIvSwitch) {
            //翻转相机
            reversalLens();
        } else if (id == R.id.shootIvShutter) {
            //拍照
            startShoot();
        } else if (id == R.id.shootRlSizes) {
            // The size panel can be reopened only in mode 0.
            if (kind == 0) {
                mDataBinding.shootRlSizePanel.setVisibility(View.VISIBLE);
            }
        } else if (id == R.id.shootTvMultiPage) {
            // The page toggle changes only isMore and the look of the two labels. Nothing reads
            // isMore until a mode 1 image is routed.
            isMore = true;
            mDataBinding.shootTvSinglePage.setTextColor(Color.parseColor("#FFFFFF"));
            mDataBinding.shootTvSinglePage.setBackground(null);
            mDataBinding.shootTvMultiPage.setTextColor(Color.parseColor("#171717"));
            mDataBinding.shootTvMultiPage.setBackgroundResource(R.drawable.img_toggle_on);
        } else if (id == R.id.shootTvSinglePage) {
            isMore = false;
            mDataBinding.shootTvSinglePage.setTextColor(Color.parseColor("#171717"));
            mDataBinding.shootTvSinglePage.setBackgroundResource(R.drawable.img_toggle_on);
            mDataBinding.shootTvMultiPage.setTextColor(Color.parseColor("#FFFFFF"));
            mDataBinding.shootTvMultiPage.setBackground(null);
        } else if (id == R.id.shootTvAlbum) {//相册
            // The picker is opened with its kind set to 2, and its chosen image comes back here
            // under 1003.
            SelPictureActivity.kind = 2;
            startActivityForResult(new Intent(this, SelPictureActivity.class), 1003);
        }
    }

    private void getPermission() {
        StkPermissionHelper.permission("android.permission.CAMERA").reqPermissionDesc(getString(R.string.img_shoot_permission))
            .callback(new CameraPermissionCallback(this)).request();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // All three lists share this listener, so the source is told apart by adapter identity.
        if (adapter == idScanAdapter) {
            // One-highlight swap: with oldIdScanPos 0, a tap on row 2 clears row 0 and selects row
            // 2. setIdScanView(2) then shows that row's size.
            idScanAdapter.getItem(oldIdScanPos).selected = false;
            idScanAdapter.notifyItemChanged(oldIdScanPos);
            oldIdScanPos = position;
            idScanAdapter.getItem(position).selected = true;
            idScanAdapter.notifyItemChanged(position);
            setIdScanView(position);
        } else if (adapter == photoAdapter) {
            // Clears the row at the current idKind, and setIdPhotoView then selects the new one.
            // Changing the type restarts the pair, and slot 0 is simply overwritten by the next
            // 1001 return.
            photoAdapter.getItem(idKind).selected = false;
            photoAdapter.notifyItemChanged(idKind);
            idKind = position;
            setIdPhotoView(position);
            isIdPhotoCom = false;
        } else if (adapter == kindAdapter) {
            // Moves the highlight and centres the tapped mode, then shows each panel only in its
            // own mode: the size panel in 0, page mode in 1 and document types in 5. kind is
            // written last, after the panels.
            kindAdapter.getItem(oldPosition).selected = false;
            kindAdapter.notifyItemChanged(oldPosition);
            oldPosition = position;
            centerLayoutManager.smoothScrollToPosition(mDataBinding.shootRvKinds, new RecyclerView.State(), position);
            kindAdapter.getItem(position).selected = true;
            kindAdapter.notifyItemChanged(position);
            if (position == 0) {
                mDataBinding.shootRlSizePanel.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.shootRlSizePanel.setVisibility(View.GONE);
            }
            if (position == 1) {
                mDataBinding.shootRlPageMode.setVisibility(View.VISIBLE);
            } else {
                mDataBinding.shootRlPageMode.setVisibility(View.GONE);
            }
            if (position == 5) {
                mDataBinding.shootRlDocTypes.setVisibility(View.VISIBLE);
                setIdPhotoView(idKind);
                isIdPhotoCom = false;
            } else {
                mDataBinding.shootRlDocTypes.setVisibility(View.GONE);
            }
            kind = position;
        }
    }

    private void startShoot() {
        // The shutter is disabled before a capture starts and turned back on a second later, so
        // a quick second tap takes no second picture while the next one can still be taken.
        mDataBinding.shootIvShutter.setEnabled(false);
        mDataBinding.shootIvShutter.postDelayed(new DeleteRecordTask(mDataBinding.shootIvShutter, 26), 1000);
        // If a capture is still running the tap is dropped, but the delayed task queued above
        // still runs.
        if (mDataBinding.cameraView.isTakingPicture()) return;
        mDataBinding.cameraView.takePictureSnapshot();
    }

    private void initCameraView() {
        // Picture mode with the activity as lifecycle owner, so the camera follows this screen's
        // lifecycle.
        mDataBinding.cameraView.setMode(Mode.PICTURE);
        mDataBinding.cameraView.setLifecycleOwner(this);

        int with = DensityUtil.getWith(mContext);
        // Picture sizes must have an area no larger than the screen's and a width exactly equal to
        // the screen width. For example, a 1080×2340 screen allows 1080×1920 (2,073,600 ≤
        // 2,527,200) but rejects 1440×1080.
        SizeSelector w1 = SizeSelectors.maxArea(with * DensityUtil.getHeight(mContext));
        SizeSelector w2 = SizeSelectors.withFilter(size -> size.getWidth() == with);
        mDataBinding.cameraView.setPictureSize(SizeSelectors.and(w1, w2));
        mDataBinding.cameraView.addCameraListener(new com.valtaza.camera.kit.base.TakePictureListener(this, 1));
    }

    // Accessors for the camera listener and the permission callback.
    public static void dispatchResult(ShootActivity activity, String imgPath) {
        activity.gotoResult(imgPath);
    }

    public static void initCamera(ShootActivity activity) {
        activity.initCameraView();
    }

    private void openFlash() {
        // TORCH keeps the light on continuously instead of firing only at capture, and the icon is
        // switched along with the state.
        if (isFlash) {
            isFlash = false;
            mDataBinding.cameraView.setFlash(Flash.OFF);
            mDataBinding.shootIvFlash.setImageResource(R.drawable.icon_flash_off);
        } else {
            isFlash = true;
            mDataBinding.cameraView.setFlash(Flash.TORCH);
            mDataBinding.shootIvFlash.setImageResource(R.drawable.icon_flash_on);
        }
    }

    /**
     * 翻转相机
     * 在需要的界面调用该方法。
     */
    private void reversalLens() {
        Facing lockType1 = mDataBinding.cameraView.getFacing();
        // Any facing other than BACK switches to BACK, so the button toggles between the two.
        if (lockType1 == Facing.BACK) {
            mDataBinding.cameraView.setFacing(Facing.FRONT);
        } else {
            mDataBinding.cameraView.setFacing(Facing.BACK);
        }
    }

    private void showView() {
        switch (kind) {
            case 5:
                mDataBinding.shootRlDocTypes.setVisibility(View.VISIBLE);
                break;
            case 1:
                mDataBinding.shootRlPageMode.setVisibility(View.VISIBLE);
                break;
            case 0:
                mDataBinding.shootRlSizePanel.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setIdPhotoView(int pos) {
        // Maps idKind to its tip text and guide overlay and highlights that row; it clears no
        // other row. Values outside 0 to 3 change nothing.
        switch (pos) {
            case 0:
                setIdPhotoData(0, getString(R.string.show_one_inch), R.drawable.bg_overlay_side_front);
                break;
            case 1:
                setIdPhotoData(1, getString(R.string.shoot_tip_household), R.drawable.s_yonghu_bai);
                break;
            case 2:
                setIdPhotoData(2, getString(R.string.shoot_tip_passport), R.drawable.s_nvxing_bai);
                break;
            case 3:
                setIdPhotoData(3, getString(R.string.show_id_card), R.drawable.s_yonghu_bai);
                break;
        }
    }

    private void setIdPhotoData(int position, String tips, int resId) {
        mDataBinding.shootTvTip.setText(tips);
        mDataBinding.shootIvGuide.setImageResource(resId);
        photoAdapter.getItem(position).selected = true;
        photoAdapter.notifyItemChanged(position);
    }

    private void setIdScanView(int pos) {
        // Rows 0 to 3 show a fixed size and sample image. Rows 4 and 5 hide the size info, keep
        // the row highlighted and open SelIdScanActivity, with isIdScan false for row 4 and true
        // for row 5, then close the panel.
        switch (pos) {
            case 0:
                setIdScanData(0, getString(R.string.id_scan_ech), "25*32mm", R.drawable.b_qita_tu);
                break;
            case 1:
                setIdScanData(1, getString(R.string.id_scan_two), "35*49mm", R.drawable.b_yonghu_tu);
                break;
            case 2:
                setIdScanData(2, getString(R.string.id_scan_three), "22*32mm", R.drawable.b_nvxing_tu);
                break;
            case 3:
                setIdScanData(3, getString(R.string.id_scan_four), "35*49mm", R.drawable.b_gengduo_tu);
                break;
            case 4://更多证件
                mDataBinding.shootRlSizeInfo.setVisibility(View.GONE);
                idScanAdapter.getItem(pos).selected = true;
                idScanAdapter.notifyItemChanged(pos);
                //跳转到更多证件页面
                SelIdScanActivity.isIdScan = false;
                startActivity(SelIdScanActivity.class);
                mDataBinding.shootRlSizePanel.setVisibility(View.GONE);
                break;
            case 5://更多照片
                mDataBinding.shootRlSizeInfo.setVisibility(View.GONE);
                idScanAdapter.getItem(pos).selected = true;
                idScanAdapter.notifyItemChanged(pos);
                //跳转到更多照片页面
                SelIdScanActivity.isIdScan = true;
                startActivity(SelIdScanActivity.class);
                mDataBinding.shootRlSizePanel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Fills the size card and highlights the row. The previous row must already have been cleared
     * by the caller.
     */
    private void setIdScanData(int position, String name, String size, int resId) {
        mDataBinding.shootRlSizeInfo.setVisibility(View.VISIBLE);
        mDataBinding.shootTvSizeName.setText(name);
        mDataBinding.shootTvSize.setText(size);
        mDataBinding.shootIvSize.setImageResource(resId);
        idScanAdapter.getItem(position).selected = true;
        idScanAdapter.notifyItemChanged(position);
    }

    private void gotoResult(String imgPath) {
        // Routes by the current mode. Modes 1, 3, 4 and 6 all open AdjustBorderActivity, with
        // border codes 3, 1, 2 and 0 respectively; a capture in mode 4, for example, sets
        // AdjustBorderActivity.kind to 2.
        switch (kind) {
            case 0:
                DiscriminateActivity.imgPath = imgPath;
                startActivity(DiscriminateActivity.class);
                break;
            case 1:
                // isMore is written before gotoAdjustBorder starts the screen, so the page mode
                // goes along with the image.
                AdjustBorderActivity.isMore = isMore;
                gotoAdjustBorder(3, imgPath);
                break;
            case 2:
                PlantRecActivity.imgPath = imgPath;
                startActivity(PlantRecActivity.class);
                break;
            case 3:
                gotoAdjustBorder(1, imgPath);
                break;
            case 4:
                //证件扫描
                gotoAdjustBorder(2, imgPath);
                break;
            case 5:
                gotoPrintResult(imgPath);
                break;
            case 6:
                gotoAdjustBorder(0, imgPath);
                break;
        }
    }

    private void gotoPrintResult(String imgPath) {
        // Type 2 takes a single capture: isComp is true and no result is awaited. Other types take
        // two: the first capture goes out with isComp false and 1001, and once that returns, the
        // second goes with isComp true and 1002.
        if (idKind == 2) {
            ShootResultActivity.kind = idKind;
            ShootResultActivity.isComp = true;
            ShootResultActivity.imgPath = imgPath;
            startActivity(ShootResultActivity.class);
        } else {
            ShootResultActivity.kind = idKind;
            ShootResultActivity.isComp = isIdPhotoCom;
            ShootResultActivity.imgPath = imgPath;
            startActivityForResult(new Intent(this, ShootResultActivity.class), isIdPhotoCom ? 1002 : 1001);
        }
    }

    private void gotoAdjustBorder(int kind, String imgPath) {
        // The parameter hides this class's static kind, so the value written is the border code
        // passed in, not the current mode.
        AdjustBorderActivity.kind = kind;
        AdjustBorderActivity.imgPath = imgPath;
        startActivity(AdjustBorderActivity.class);
    }
}
