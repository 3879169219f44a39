/*
 * Gathers the scanned pages screen's views into public final fields, set by position in the
 * constructor. The Banner pages through images while the TextViews show page counts and actions.
 * The binding links none of these, so the caller must keep the counters in step with the banner.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkLinearLayout;

/**
 * Holds the views of the scanned pages (layout activity_file_scan_result), set once in the constructor.
 */
public abstract class ActivityFileScanResultBinding extends ViewDataBinding {
    public final ImageView ivBack;
    /**
     * ivImage and the banner inside bannerContainer can both show pages. Which one is visible is
     * left to the caller.
     */
    public final ImageView ivImage;
    public final StkLinearLayout bannerContainer;
    public final StkLinearLayout pageIndicator;
    /**
     * The Banner shows nothing until the caller gives it an adapter, such as MyBannerAdapter built
     * from the page paths.
     */
    public final Banner banner;
    public final TextView tvTitle;
    /**
     * tvCurrentPage and tvTotalPage are plain TextViews. The binding does not update them when the
     * banner changes page, so a page listener must set them.
     */
    public final TextView tvCurrentPage;
    public final TextView tvTotalPage;
    /**
     * The fl-prefixed fields are TextViews, not layouts.
     */
    public final TextView flPrint;
    public final TextView flRecord;
    public final TextView flSave;
    public final TextView flShare;

    /**
     * Twelve views follow by position, with eight TextViews in a row at the end, so a swapped
     * argument compiles silently.
     */
    public ActivityFileScanResultBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack,
            ImageView ivImage, StkLinearLayout bannerContainer, StkLinearLayout pageIndicator, Banner banner,
            TextView tvTitle, TextView tvCurrentPage, TextView tvTotalPage, TextView flPrint, TextView flRecord,
            TextView flSave, TextView flShare) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is kept exactly as passed.
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.bannerContainer = bannerContainer;
        this.pageIndicator = pageIndicator;
        this.banner = banner;
        this.tvTitle = tvTitle;
        this.tvCurrentPage = tvCurrentPage;
        this.tvTotalPage = tvTotalPage;
        this.flPrint = flPrint;
        this.flRecord = flRecord;
        this.flSave = flSave;
        this.flShare = flShare;
    }
}
