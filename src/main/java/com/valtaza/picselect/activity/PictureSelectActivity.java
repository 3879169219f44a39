/*
 * Media picker screen built in code: a top bar with back, title and a confirm button that shows
 * the checked count, then two tabs, a hidden progress line and a container for the pages. The two
 * page fragments are added only after the media permission is granted, with the video page hidden.
 * The tabs switch pages by showing one and hiding the other, and a denial closes the screen. The
 * fragments report taps back through goPreview and toggleSelect, and setProgress can be driven
 * from a worker thread.
 */
package com.valtaza.picselect.activity;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.valtaza.picselect.R;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.fragment.SelectAllFragment;
import com.valtaza.picselect.fragment.SelectVideoFragment;

import stark.common.basic.utils.StkPermissionHelper;

/**
 * Lets the user check pictures and videos, on two pages: all media and videos only. Confirm gives
 * the paths of the checked media back.
 */
public class PictureSelectActivity extends BaseSelectActivity {

    /**
     * Created with the activity and reused; goPreview and showPage always address these two
     * instances.
     */
    private final SelectAllFragment mAllFragment = new SelectAllFragment();
    private final SelectVideoFragment mVideoFragment = new SelectVideoFragment();
    /**
     * Its text is rewritten with the running count by onSelectionChanged.
     */
    private TextView mConfirmView;
    /**
     * Hidden until setProgress first runs.
     */
    private TextView mProgressView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int padding = SizeUtils.dp2px(12);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout topBar = new LinearLayout(this);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView backView = textView(R.string.back, padding);
        backView.setOnClickListener(v -> finish());
        TextView titleView = textView(R.string.sel_picture_title, padding);
        titleView.setGravity(Gravity.CENTER);
        mConfirmView = textView(R.string.confirm, padding);
        mConfirmView.setOnClickListener(v -> finishWithSelection());
        topBar.addView(backView);
        // Weight 1 lets the title fill the space between the back and confirm views.
        topBar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(mConfirmView);
        root.addView(topBar);

        LinearLayout tabs = new LinearLayout(this);
        TextView allTab = textView(R.string.picselect_all, padding);
        TextView videoTab = textView(R.string.picselect_video, padding);
        allTab.setOnClickListener(v -> showPage(0));
        videoTab.setOnClickListener(v -> showPage(1));
        // Each tab gets width 0 and weight 1, so the two split the row in equal halves.
        for (TextView tab : new TextView[]{allTab, videoTab}) {
            tab.setGravity(Gravity.CENTER);
            tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(tabs);

        // 0 means no initial text; textView skips setText for it.
        mProgressView = textView(0, padding);
        mProgressView.setVisibility(View.GONE);
        root.addView(mProgressView);

        FrameLayout container = new FrameLayout(this);
        // The id lets fragment transactions, and the cleanup in onGranted, target this container.
        container.setId(R.id.picselectContainer);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        // Called once directly so the confirm label shows a count of 0 before any tap.
        // mConfirmView must exist by this point.
        onSelectionChanged();

        // The pages read the device's media, so they need the permission first.
        StkPermissionHelper.permission(StkPermissionHelper.ACCESS_IMAGE_VIDEO)
                .reqPermissionDesc(getString(R.string.picselect_permission_desc))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                        // Any fragments already in the container, such as ones the fragment
                        // manager restored, are removed so the new pair is not stacked over them.
                        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                            if (fragment.getId() == R.id.picselectContainer) {
                                transaction.remove(fragment);
                            }
                        }
                        // The all-media page is added and left visible; the video page is added,
                        // then hidden, so only one page shows.
                        transaction
                                .add(R.id.picselectContainer, mAllFragment)
                                .add(R.id.picselectContainer, mVideoFragment)
                                .hide(mVideoFragment)
                                .commit();
                    }

                    @Override
                    public void onDenied(boolean neverAskAgain) {
                        // neverAskAgain is not looked at: any denial closes the screen.
                        finish();
                    }
                })
                .request();
    }

    private TextView textView(int textRes, int padding) {
        TextView textView = new TextView(this);
        // Lets callers pass 0 for a view with no text.
        if (textRes != 0) {
            textView.setText(textRes);
        }
        textView.setPadding(padding, padding, padding, padding);
        return textView;
    }

    private void showPage(int type) {
        // Without the permission there are no pages.
        if (!mAllFragment.isAdded()) {
            return;
        }
        // Type 0 shows all media; any other value shows the video page.
        getSupportFragmentManager().beginTransaction()
                .show(type == 0 ? mAllFragment : mVideoFragment)
                .hide(type == 0 ? mVideoFragment : mAllFragment)
                .commit();
    }

    @Override
    protected void onSelectionChanged() {
        // The confirm string is followed by the count in brackets. For example, with two checked,
        // " (2)" is appended.
        mConfirmView.setText(getString(R.string.confirm) + " (" + mSelectedList.size() + ")");
    }

    /**
     * Shows the medium at the position of a page in full: type 0 is the page of all media, 1 the
     * video page.
     */
    public void goPreview(int type, int position) {
        // The entity is read from that page's own list, so the type and the position must come
        // from the same page.
        SelectMediaEntity entity = (type == 0 ? mAllFragment : mVideoFragment).getItem(position);
        // Full-screen dialog with only the image; a tap on the image dismisses it.
        Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setOnClickListener(v -> dialog.dismiss());
        // Loaded from the content uri built in the page's query, with Glide tied to this activity.
        Glide.with(this).load(Uri.parse(entity.getUri())).into(imageView);
        dialog.setContentView(imageView);
        dialog.show();
    }

    /**
     * Shows how far copying the checked media has got: progress in percent while medium index
     * (from 0) is being copied. May be called off the main thread.
     */
    public void setProgress(int progress, int index) {
        // Views are only touched on the UI thread; from the main thread, runOnUiThread runs the
        // block at once.
        runOnUiThread(() -> {
            mProgressView.setVisibility(View.VISIBLE);
            // Index is shown 1-based against the number checked. For example, index 0 with 3
            // checked at 40 percent passes 1, 3 and 40 to the picselect_copying format.
            mProgressView.setText(getString(R.string.picselect_copying, index + 1, mSelectedList.size(), progress));
        });
    }
}
