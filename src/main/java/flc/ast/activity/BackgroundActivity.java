/*
 * Lets the user set a background and add dress stickers over a portrait held in the static bitmap.
 * initView wires every control to this activity's click callbacks. initData fills two horizontal
 * dress lists with ten items each. When a portrait is present, initData shows a loading dialog and
 * posts BackgroundUpdateRunnable in mode 1. The confirm button posts the same runnable in mode 0.
 * Saving goes through the static startSaveImg, which posts AlbumSaveRunnable after a wait dialog.
 * Tab, side and background clicks only toggle view visibility, text colours and the bgView
 * background.
 */
package flc.ast.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import bean.DressItem;
import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.adapter.DressAdapter;
import flc.ast.databinding.ActivityBackgroundBinding;

import java.util.ArrayList;
import java.util.List;

public class BackgroundActivity extends BaseAc<ActivityBackgroundBinding> {

    /**
     * Shared static portrait. When it is null, initData fills the lists and stops there, with no
     * loading dialog and no delayed update.
     */
    public static Bitmap bitmap;
    private DressAdapter manAdapter;
    private DressAdapter womanAdapter;
    /**
     * Index last picked in whichever dress list was tapped. One value serves both adapters, and
     * each holds ten items, so the index stays within range for either list.
     */
    private int oldPosition = 0;
    private boolean isDress = false;//true代表是人
    /**
     * isLeft is true while the pet tab shows its left panel, and isRight is true while the person
     * tab shows the man list. Each tab restores the tvLeft/tvRight highlight from its own flag
     * when it is reselected.
     */
    private boolean isLeft = true;
    private boolean isRight = true;

    @Override
    public int onCreate() {
        return R.layout.activity_background;
    }

    @Override
    public void initView() {
        // Back is the only control with its own lambda. All other clicks go through
        // onClickCallback.
        mDataBinding.ivBack.setOnClickListener( v -> {
            finish();
        });
        mDataBinding.ivConfirm.setOnClickListener(this);
        mDataBinding.ivPet.setOnClickListener(this);
        mDataBinding.ivPerson.setOnClickListener(this);

        mDataBinding.tvLeft.setOnClickListener(this);
        mDataBinding.tvRight.setOnClickListener(this);

        mDataBinding.ivWhite.setOnClickListener(this);
        mDataBinding.ivRed.setOnClickListener(this);

        mDataBinding.ivL1.setOnClickListener(this);
        mDataBinding.ivL2.setOnClickListener(this);

        mDataBinding.ivI3.setOnClickListener(this);
        mDataBinding.ivI4.setOnClickListener(this);

        mDataBinding.ivI5.setOnClickListener(this);

        // Both dress lists scroll horizontally and share one item-click handler, which tells them
        // apart by adapter reference.
        mDataBinding.rvMan.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        manAdapter = new DressAdapter();
        mDataBinding.rvMan.setAdapter(manAdapter);
        manAdapter.setOnItemClickListener(this);

        mDataBinding.rvWoman.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        womanAdapter = new DressAdapter();
        mDataBinding.rvWoman.setAdapter(womanAdapter);
        womanAdapter.setOnItemClickListener(this);

    }

    @Override
    public void initData() {
        // Each DressItem pairs a preview drawable with the sticker drawable that is added on tap.
        // In both lists, item 02 comes last rather than second.
        List<DressItem> manList = new ArrayList<>();
        manList.add(new DressItem(R.drawable.ic_suit_man_01, R.drawable.ic_sticker_man_01));
        manList.add(new DressItem(R.drawable.ic_suit_man_03, R.drawable.ic_sticker_man_03));
        manList.add(new DressItem(R.drawable.ic_suit_man_04, R.drawable.ic_sticker_man_04));
        manList.add(new DressItem(R.drawable.ic_suit_man_05, R.drawable.ic_sticker_man_05));
        manList.add(new DressItem(R.drawable.ic_suit_man_06, R.drawable.ic_sticker_man_06));
        manList.add(new DressItem(R.drawable.ic_suit_man_07, R.drawable.ic_sticker_man_07));
        manList.add(new DressItem(R.drawable.ic_suit_man_08, R.drawable.ic_sticker_man_08));
        manList.add(new DressItem(R.drawable.ic_suit_man_09, R.drawable.ic_sticker_man_09));
        manList.add(new DressItem(R.drawable.ic_suit_man_10, R.drawable.ic_sticker_man_10));
        manList.add(new DressItem(R.drawable.ic_suit_man_02, R.drawable.ic_sticker_man_02));
        manAdapter.setList(manList);

        List<DressItem> womanList = new ArrayList<>();
        womanList.add(new DressItem(R.drawable.ic_suit_woman_01, R.drawable.ic_sticker_woman_01));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_03, R.drawable.ic_sticker_woman_03));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_04, R.drawable.ic_sticker_woman_04));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_05, R.drawable.ic_sticker_woman_05));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_06, R.drawable.ic_sticker_woman_06));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_07, R.drawable.ic_sticker_woman_07));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_08, R.drawable.ic_sticker_woman_08));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_09, R.drawable.ic_sticker_woman_09));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_10, R.drawable.ic_sticker_woman_10));
        womanList.add(new DressItem(R.drawable.ic_suit_woman_02, R.drawable.ic_sticker_woman_02));
        womanAdapter.setList(womanList);

        // With no portrait, no loading dialog or update is scheduled.
        if (bitmap == null) {
            return;
        }
        showDialog(getString(R.string.tip_loading_portrait));
        // The no-argument Handler posts to the looper of the current thread. Here that is the main
        // thread, so the runnable runs on the UI thread 500 ms later.
        new Handler().postDelayed(new BackgroundUpdateRunnable(this, 1), 500);
    }

    /**
     * Hides all seven selection marks, so that after any background click only the mark of the
     * tapped option is visible.
     */
    private void clearView() {
        mDataBinding.ivWhiteSelected.setVisibility(View.GONE);
        mDataBinding.ivRedSelected.setVisibility(View.GONE);
        mDataBinding.ivL1Selected.setVisibility(View.GONE);
        mDataBinding.ivL2Selected.setVisibility(View.GONE);
        mDataBinding.ivI3Selected.setVisibility(View.GONE);
        mDataBinding.ivI4Selected.setVisibility(View.GONE);
        mDataBinding.ivI5Selected.setVisibility(View.GONE);
    }

    /**
     * Static entry point so other classes in the package can start the private save flow.
     */
    public static void startSaveImg(BackgroundActivity activity) {
        activity.saveImg();
    }

    private void saveImg() {
        showDialog(getString(R.string.ui_save_wait));
        // The wait dialog is shown first, and AlbumSaveRunnable runs on the main thread after a
        // 1000 ms delay.
        new Handler().postDelayed(new AlbumSaveRunnable(this), 1000);
    }

    private void setSticker(int resId) {
        // Decodes a new bitmap from the drawable on every tap, so each tap hands another bitmap to
        // dressStickerView.
        Bitmap bitmap2 = BitmapFactory.decodeResource(getResources(), resId);
        mDataBinding.dressStickerView.addBitImage(bitmap2);//添加贴纸图片
    }

    @Override
    public void onClickCallback(@NonNull View v) {
        switch (v.getId()) {
            case R.id.ivConfirm:
                // Confirm does nothing unless the main sticker view's bank exists and holds at
                // least one entry.
                if (mDataBinding.mainStickerView.bank != null && mDataBinding.mainStickerView.bank.size() > 0) {
                    // Help tools are turned off on both sticker views before the update is posted.
                    // The update runs in mode 0, unlike the mode 1 used by initData.
                    mDataBinding.mainStickerView.setShowHelpToolFlag(false);
                    mDataBinding.dressStickerView.setShowHelpToolFlag(false);
                    new Handler().postDelayed(new BackgroundUpdateRunnable(this, 0), 500);
                }
                break;
            case R.id.ivPet:
                isDress = false;
                mDataBinding.ivPet.setBackgroundResource(R.drawable.icon_tab_selected);
                mDataBinding.ivPerson.setBackgroundResource(R.drawable.icon_tab_unselected);
                mDataBinding.petLayout.setVisibility(View.VISIBLE);
                mDataBinding.personLayout.setVisibility(View.GONE);
                mDataBinding.tvLeft.setText(R.string.background_colour);
                mDataBinding.tvRight.setText(R.string.background_picture);
                // Restores the highlight for the side this tab last showed, because tvLeft and
                // tvRight are shared by both tabs.
                if (isLeft) {
                    mDataBinding.tvLeft.setTextColor(Color.parseColor("#1572E4"));
                    mDataBinding.tvRight.setTextColor(Color.parseColor("#9CA4BC"));
                } else {
                    mDataBinding.tvLeft.setTextColor(Color.parseColor("#9CA4BC"));
                    mDataBinding.tvRight.setTextColor(Color.parseColor("#1572E4"));
                }
                break;
            case R.id.ivPerson:
                isDress = true;
                mDataBinding.ivPet.setBackgroundResource(R.drawable.icon_tab_unselected);
                mDataBinding.ivPerson.setBackgroundResource(R.drawable.icon_tab_selected);
                mDataBinding.petLayout.setVisibility(View.GONE);
                mDataBinding.personLayout.setVisibility(View.VISIBLE);
                mDataBinding.tvLeft.setText(R.string.background_suit_man);
                mDataBinding.tvRight.setText(R.string.background_suit_woman);
                if (isRight) {
                    mDataBinding.tvLeft.setTextColor(Color.parseColor("#1572E4"));
                    mDataBinding.tvRight.setTextColor(Color.parseColor("#9CA4BC"));
                } else {
                    mDataBinding.tvLeft.setTextColor(Color.parseColor("#9CA4BC"));
                    mDataBinding.tvRight.setTextColor(Color.parseColor("#1572E4"));
                }
                break;
            case R.id.tvLeft:
                mDataBinding.tvLeft.setTextColor(Color.parseColor("#1572E4"));
                mDataBinding.tvRight.setTextColor(Color.parseColor("#9CA4BC"));
                // Only the current tab's flag changes, so the other tab keeps its own remembered
                // side.
                if (isDress) {
                    isRight = true;
                    mDataBinding.rvMan.setVisibility(View.VISIBLE);
                    mDataBinding.rvWoman.setVisibility(View.GONE);
                } else {
                    isLeft = true;
                    mDataBinding.petLeftLayout.setVisibility(View.VISIBLE);
                    mDataBinding.petRightLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.tvRight:
                mDataBinding.tvLeft.setTextColor(Color.parseColor("#9CA4BC"));
                mDataBinding.tvRight.setTextColor(Color.parseColor("#1572E4"));
                if (isDress) {
                    isRight = false;
                    mDataBinding.rvMan.setVisibility(View.GONE);
                    mDataBinding.rvWoman.setVisibility(View.VISIBLE);
                } else {
                    isLeft = false;
                    mDataBinding.petLeftLayout.setVisibility(View.GONE);
                    mDataBinding.petRightLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Each background option follows one pattern: clear all marks, show its own mark, then
            // set bgView. The first four use setBackgroundColor; the last three replace the
            // background with a drawable.
            case R.id.ivWhite:
                clearView();
                mDataBinding.ivWhiteSelected.setVisibility(View.VISIBLE);
                mDataBinding.bgView.setBackgroundColor(Color.parseColor("#FE0000"));
                break;
            case R.id.ivRed:
                clearView();
                mDataBinding.ivRedSelected.setVisibility(View.VISIBLE);
                mDataBinding.bgView.setBackgroundColor(Color.parseColor("#FFFFFF"));
                break;
            case R.id.ivL1:
                clearView();
                mDataBinding.ivL1Selected.setVisibility(View.VISIBLE);
                mDataBinding.bgView.setBackgroundColor(Color.parseColor("#599EFE"));
                break;
            case R.id.ivL2:
                clearView();
                mDataBinding.ivL2Selected.setVisibility(View.VISIBLE);
                mDataBinding.bgView.setBackgroundColor(Color.parseColor("#20537D"));
                break;
            case R.id.ivI3:
                clearView();
                mDataBinding.ivI3Selected.setVisibility(View.VISIBLE);
                mDataBinding.bgView.setBackgroundResource(R.drawable.img_background_1);
                break;
            case R.id.ivI4:
                clearView();
                mDataBinding.ivI4Selected.setVisibility(View.VISIBLE);
                mDataBinding.bgView.setBackgroundResource(R.drawable.img_background_2);
                break;
            case R.id.ivI5:
                clearView();
                mDataBinding.ivI5Selected.setVisibility(View.VISIBLE);
                mDataBinding.bgView.setBackgroundResource(R.drawable.img_background_3);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int pos) {
        // Clears the selected flag of the previously picked item and flags the new one.
        // notifyDataSetChanged then redraws every row, and the tapped item's sticker is added. For
        // example, tapping row 3 after row 0 clears item 0, sets oldPosition to 3 and marks item
        // 3.
        if (adapter == manAdapter) {
            manAdapter.getItem(oldPosition).selected = false;
            oldPosition = pos;
            manAdapter.getItem(pos).selected = true;
            manAdapter.notifyDataSetChanged();

            setSticker(manAdapter.getItem(pos).stickerRes);
        } else if (adapter == womanAdapter) {
            womanAdapter.getItem(oldPosition).selected = false;
            oldPosition = pos;
            womanAdapter.getItem(pos).selected = true;
            womanAdapter.notifyDataSetChanged();

            setSticker(womanAdapter.getItem(pos).stickerRes);
        }
    }

}
