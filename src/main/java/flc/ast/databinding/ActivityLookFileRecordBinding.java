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
    /** The view @id/event5Container. */
    public final StkRelativeLayout a;
    /** The view @id/lookRecordIvBack. */
    public final ImageView b;
    /** The view @id/lookRecordIvImage. */
    public final ImageView c;
    /** The view @id/lookRecordLlBanner. */
    public final StkLinearLayout d;
    public final StkLinearLayout indicatorLayout;
    /** The view @id/banner. */
    public final Banner f;
    /** The view @id/lookRecordTvClose. */
    public final TextView g;
    /** The view @id/lookRecordTvDelete. */
    public final TextView h;
    public final TextView tvCurrentPage;
    /** The view @id/lookRecordTvPrint. */
    public final TextView j;
    /** The view @id/lookRecordTvRename. */
    public final TextView k;
    public final TextView tvTotalPages;
    /** The view @id/lookRecordTvSave. */
    public final TextView m;
    /** The view @id/lookRecordTvShare. */
    public final TextView n;
    /** The view @id/lookRecordTvName. */
    public final TextView o;

    public ActivityLookFileRecordBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            ImageView b, ImageView c, StkLinearLayout d, StkLinearLayout indicatorLayout, Banner f, TextView g,
            TextView h, TextView tvCurrentPage, TextView j, TextView k, TextView tvTotalPages, TextView m,
            TextView n, TextView o) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.indicatorLayout = indicatorLayout;
        this.f = f;
        this.g = g;
        this.h = h;
        this.tvCurrentPage = tvCurrentPage;
        this.j = j;
        this.k = k;
        this.tvTotalPages = tvTotalPages;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
