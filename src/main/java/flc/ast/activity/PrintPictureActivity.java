/*
 * Lets the user edit a single picture before printing it. The image named by imgPath is decoded
 * into mImgBitmap and shown, and three tool buttons open an edit, crop or text panel. The isEdit
 * flag allows only one tool to be open at a time and blocks printing until it is cleared. Saving a
 * rotation or crop, and printing, are handed to callback objects run through RxUtil, while saving
 * text is delayed through a Handler. Those helpers reach the private bitmap, views and flag
 * through the static methods at the end of the class.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import bean.ColorItem;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityPrintPictureBinding;

import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.IdClickListener;
import stark.common.basic.utils.RxUtil;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch.DisplayType;

public class PrintPictureActivity extends BaseAc<ActivityPrintPictureBinding> {

    /**
     * Must be set before the activity starts. When it is empty, initData returns without decoding
     * anything or filling the color list.
     */
    public static String imgPath = "";

    private Bitmap mImgBitmap;

    private ColorAdapter colorAdapter;

    /**
     * Index of the currently selected color. It starts at 0 because the first color item is
     * created already selected.
     */
    private int oldPosition = 0;

    /**
     * True while a tool panel is open. While it is set, the tool buttons are ignored and printing
     * is refused. Here only the cancel buttons clear it; the save paths leave it set, and
     * resetEdit clears it from outside the class.
     */
    private boolean isEdit = false;

    @Override
    public int onCreate() {
        return R.layout.activity_print_picture;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new IdClickListener(this, 17));
        mDataBinding.tvPrint.setOnClickListener(this);

        mDataBinding.llEdit.setOnClickListener(this);
        mDataBinding.llCut.setOnClickListener(this);
        mDataBinding.llText.setOnClickListener(this);

        mDataBinding.tvCancelCut.setOnClickListener(this);
        mDataBinding.tvSaveCut.setOnClickListener(this);

        mDataBinding.tvCancelRotate.setOnClickListener(this);
        mDataBinding.tvSaveRotate.setOnClickListener(this);

        mDataBinding.tvCancelText.setOnClickListener(this);
        mDataBinding.tvSaveText.setOnClickListener(this);
        mDataBinding.tvConfirmText.setOnClickListener(this);

        mDataBinding.rvColor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColor.setAdapter(colorAdapter);

        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(imgPath)) return;
        // When StringUtils.isSpace(imgPath) is true no bitmap is decoded and the view gets null.
        mImgBitmap = StringUtils.isSpace(imgPath) ? null : BitmapFactory.decodeFile(imgPath);
        mDataBinding.ivImage.setImageBitmap(mImgBitmap);
        // The whole image is fitted to the view and zooming is turned off, so the user cannot
        // change the displayed rectangle that the crop tool later reads.
        mDataBinding.ivImage.setDisplayType(DisplayType.FIT_TO_SCREEN);
        mDataBinding.ivImage.setScaleEnabled(false);
        // Queued on the view rather than run at once, so the task executes on the UI thread after
        // initData has returned.
        mDataBinding.ivImage.post(new DelayedViewTask(this, 1));

        mDataBinding.sbRotate.setMax(360);
        mDataBinding.sbRotate.setOnSeekBarChangeListener(new RotateSeekListener(this));

        // Twelve fixed colors. Only the first, white, starts selected, which matches oldPosition 0
        // and the white text color set on the sticker below.
        List<ColorItem> colorItems = new ArrayList<>();
        colorItems.add(new ColorItem("#FFFFFF", true));
        colorItems.add(new ColorItem("#000000", false));
        colorItems.add(new ColorItem("#E12D2D", false));
        colorItems.add(new ColorItem("#FFA8A8", false));
        colorItems.add(new ColorItem("#FFB652", false));
        colorItems.add(new ColorItem("#FFF62C", false));
        colorItems.add(new ColorItem("#79BA56", false));
        colorItems.add(new ColorItem("#35B9B0", false));
        colorItems.add(new ColorItem("#3F68BC", false));
        colorItems.add(new ColorItem("#9F45F1", false));
        colorItems.add(new ColorItem("#E85C90", false));
        colorItems.add(new ColorItem("#C0C0C0", false));
        colorAdapter.setList(colorItems);
        mDataBinding.tvSticker.setTextColor(Color.parseColor("#FFFFFF"));
    }

    private void saveImgRotate() {
        showDialog(getString(R.string.ui_save_rotation_wait));
        // Shows a wait dialog and then hands the work to PrintPictureCallback through RxUtil. This
        // method neither dismisses the dialog nor clears isEdit itself.
        RxUtil.create(new PrintPictureCallback(this));
    }

    private void saveImgCut() {
        showDialog(getString(R.string.img_cropping));
        RxUtil.create(new CropBitmapCallback(this));
    }

    private void saveImgText() {
        showDialog(getString(R.string.ui_save_wait));
        // Posted with a one-second delay on a Handler tied to the calling thread's looper, which
        // here is the UI thread.
        new Handler().postDelayed(new PrintPictureTask(this), 1000);
    }

    /**
     * Returns all three tools to their normal icon and dark text color, and hides every panel, the
     * crop view and the text sticker. It does not change ivImage visibility or isEdit, so callers
     * must set those themselves.
     */
    private void clearView() {
        mDataBinding.ivEdit.setImageResource(R.drawable.ic_edit_normal);
        mDataBinding.ivCut.setImageResource(R.drawable.pic_tool_cut_normal);
        mDataBinding.ivText.setImageResource(R.drawable.pic_text_normal);

        mDataBinding.tvEdit.setTextColor(Color.parseColor("#171717"));
        mDataBinding.tvCut.setTextColor(Color.parseColor("#171717"));
        mDataBinding.tvText.setTextColor(Color.parseColor("#171717"));

        mDataBinding.llEditPanel.setVisibility(View.GONE);
        mDataBinding.llCutPanel.setVisibility(View.GONE);
        mDataBinding.llTextPanel.setVisibility(View.GONE);

        mDataBinding.llEditPanel.setVisibility(View.GONE);
        mDataBinding.cropView.setVisibility(View.GONE);
        mDataBinding.tvSticker.setVisibility(View.GONE);
    }

    private void gotoPrint() {
        // Only reached when no tool is open, because the print button checks isEdit first.
        RxUtil.create(new SaveImageCallback(this));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.printPictureLlEdit:
                // Each tool button does nothing while another tool is open; the user must save or
                // cancel that tool first.
                if (!isEdit) {
                    clearView();
                    mDataBinding.ivEdit.setImageResource(R.drawable.ic_edit_active);
                    mDataBinding.tvEdit.setTextColor(Color.parseColor("#1572E4"));
                    mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                    mDataBinding.llEditPanel.setVisibility(View.VISIBLE);
                    isEdit = true;
                    mDataBinding.ivImage.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.printPictureLlCut:
                if (!isEdit) {
                    clearView();
                    mDataBinding.ivCut.setImageResource(R.drawable.pic_tool_cut_selected);
                    mDataBinding.tvCut.setTextColor(Color.parseColor("#1572E4"));
                    mDataBinding.llCutPanel.setVisibility(View.VISIBLE);
                    // The crop view receives the bitmap together with the rectangle the image view
                    // reports for it. The image view is then hidden, so only the crop view is
                    // visible.
                    RectF rectF = mDataBinding.ivImage.getBitmapRect();
                    mDataBinding.cropView.setBitmap(mImgBitmap, rectF);
                    mDataBinding.cropView.setVisibility(View.VISIBLE);
                    mDataBinding.ivImage.setVisibility(View.GONE);
                    isEdit = true;
                }
                break;
            case R.id.printPictureLlText:
                if (!isEdit) {
                    clearView();
                    mDataBinding.ivText.setImageResource(R.drawable.pic_text_selected);
                    mDataBinding.tvText.setTextColor(Color.parseColor("#1572E4"));
                    mDataBinding.llTextPanel.setVisibility(View.VISIBLE);

                    mDataBinding.tvSticker.setVisibility(View.VISIBLE);
                    mDataBinding.ivImage.setVisibility(View.VISIBLE);
                    isEdit = true;
                }
                break;
            case R.id.printPictureTvPrint:
                // Printing is refused with a toast while a tool is still open.
                if (isEdit) {
                    ToastUtils.showShort(R.string.tip_print_after_edit);
                    return;
                }
                gotoPrint();
                break;
            case R.id.printPictureTvCancelRotate:
                clearView();
                isEdit = false;
                break;
            case R.id.printPictureTvSaveCut:
                saveImgCut();
                break;
            // Opening the cut tool hid ivImage, so cancelling it must show ivImage again; the
            // other cancel buttons leave it visible.
            case R.id.printPictureTvCancelCut:
                clearView();
                mDataBinding.ivImage.setVisibility(View.VISIBLE);
                isEdit = false;
                break;
            case R.id.printPictureTvSaveRotate:
                saveImgRotate();
                break;
            case R.id.printPictureTvCancelText:
                clearView();
                isEdit = false;
                break;
            case R.id.printPictureTvSaveText:
                // The sticker's current text is checked here, not the edit field; if that text is
                // empty, a toast asks for input.
                String textStr = mDataBinding.tvSticker.getText().toString();
                if (TextUtils.isEmpty(textStr)) {
                    ToastUtils.showShort(R.string.tip_write_text);
                    return;
                }
                // The sticker's help box is hidden first, and the task runs only after a 500 ms
                // delay.
                mDataBinding.tvSticker.setShowHelpBox(false);

                new Handler().postDelayed(new DelayedViewTask(this, 0), 500);
                break;
            case R.id.printPictureTvConfirmText:
                // Confirm copies the edit field into the sticker. An empty field only shows a
                // toast and leaves the sticker unchanged.
                String editStr = mDataBinding.etText.getText().toString();
                if (TextUtils.isEmpty(editStr)) {
                    ToastUtils.showShort(R.string.tip_write_text);
                    return;
                }
                mDataBinding.tvSticker.setText(editStr);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Deselects the previous item, selects the tapped one, and refreshes only those two rows.
        // Example: with oldPosition 0, tapping position 2 clears white, marks #E12D2D, stores 2
        // and applies that color to the sticker. Tapping the row that is already selected clears
        // and then re-marks the same item.
        ColorItem oldColorItem = colorAdapter.getItem(oldPosition);
        oldColorItem.selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        ColorItem colorItem = colorAdapter.getItem(oldPosition);
        colorItem.selected = true;
        colorAdapter.notifyItemChanged(oldPosition);

        mDataBinding.tvSticker.setTextColor(Color.parseColor(colorAdapter.getItem(position).color));
    }

    /**
     * These static accessors let helper classes reach this activity's private bitmap, text saving,
     * view reset and edit flag.
     */
    public static Bitmap getImgBitmap(PrintPictureActivity activity) {
        return activity.mImgBitmap;
    }

    public static void setImgBitmap(PrintPictureActivity acivity, Bitmap bitmap) {
        acivity.mImgBitmap = bitmap;
    }

    public static void saveText(PrintPictureActivity printPictureActivity) {
        printPictureActivity.saveImgText();
    }

    public static void resetView(PrintPictureActivity printPictureActivity) {
        printPictureActivity.clearView();
    }

    public static void resetEdit(PrintPictureActivity printPictureActivity) {
        printPictureActivity.isEdit = false;
    }
}
