/*
 * Gathers the views of one scan record into public final fields: a container, two ImageViews, a
 * Banner with its layout and indicator, and nine TextViews for actions, page counters and the
 * name. The constructor sets them by position. Nothing is bound from variables, so the caller must
 * fill the banner, update the counters and handle every action through these fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of one scan record (layout activity_look_file_record), set once in the constructor.
 */
public abstract class ActivityLookFileRecordBinding extends ViewDataBinding {
    public final StkRelativeLayout event5Container;
    public final ImageView lookRecordIvBack;
    /**
     * lookRecordIvImage and the banner inside lookRecordLlBanner can both show the record. The
     * binding picks neither.
     */
    public final ImageView lookRecordIvImage;
    public final StkLinearLayout lookRecordLlBanner;
    public final StkLinearLayout indicatorLayout;
    /**
     * The banner shows nothing until the caller sets an adapter, such as MyBannerAdapter.
     */
    public final Banner banner;
    public final TextView lookRecordTvClose;
    public final TextView lookRecordTvDelete;
    /**
     * tvCurrentPage and tvTotalPages are plain TextViews that the binding never updates. The total
     * field ends in Pages here, while the scan result binding uses tvTotalPage, so code shared
     * between the two cannot use one name.
     */
    public final TextView tvCurrentPage;
    public final TextView lookRecordTvPrint;
    public final TextView lookRecordTvRename;
    public final TextView tvTotalPages;
    public final TextView lookRecordTvSave;
    public final TextView lookRecordTvShare;
    /**
     * lookRecordTvName is a TextView whose text the caller sets.
     */
    public final TextView lookRecordTvName;

    /**
     * The TextViews mix actions and counters, with save before share, unlike the conversion record
     * binding. With nine of one type, a misordered argument compiles silently. The cast to Object
     * picks the superclass constructor that takes an Object component.
     */
    public ActivityLookFileRecordBinding(DataBindingComponent _bindingComponent, View _root,
            StkRelativeLayout event5Container, ImageView lookRecordIvBack, ImageView lookRecordIvImage,
            StkLinearLayout lookRecordLlBanner, StkLinearLayout indicatorLayout, Banner banner,
            TextView lookRecordTvClose, TextView lookRecordTvDelete, TextView tvCurrentPage, TextView lookRecordTvPrint,
            TextView lookRecordTvRename, TextView tvTotalPages, TextView lookRecordTvSave, TextView lookRecordTvShare,
            TextView lookRecordTvName) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Stored exactly as passed; a null argument stays null.
        this.event5Container = event5Container;
        this.lookRecordIvBack = lookRecordIvBack;
        this.lookRecordIvImage = lookRecordIvImage;
        this.lookRecordLlBanner = lookRecordLlBanner;
        this.indicatorLayout = indicatorLayout;
        this.banner = banner;
        this.lookRecordTvClose = lookRecordTvClose;
        this.lookRecordTvDelete = lookRecordTvDelete;
        this.tvCurrentPage = tvCurrentPage;
        this.lookRecordTvPrint = lookRecordTvPrint;
        this.lookRecordTvRename = lookRecordTvRename;
        this.tvTotalPages = tvTotalPages;
        this.lookRecordTvSave = lookRecordTvSave;
        this.lookRecordTvShare = lookRecordTvShare;
        this.lookRecordTvName = lookRecordTvName;
    }
}
