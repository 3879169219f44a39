package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the camera with its tabs (layout activity_shoot), set once in the constructor.
 */
public abstract class ActivityShootBinding extends ViewDataBinding {
    /** The view @id/cameraView. */
    public final CameraView a;
    /** The view @id/shootIvGuide. */
    public final ImageView b;
    /** The view @id/shootIvSwitch. */
    public final ImageView c;
    /** The view @id/shootIvSize. */
    public final ImageView d;
    /** The view @id/shootIvFlash. */
    public final ImageView e;
    /** The view @id/shootIvClosePanel. */
    public final ImageView f;
    /** The view @id/shootIvShutter. */
    public final ImageView g;
    public final StkLinearLayout llPageMode;
    /** The view @id/shootRlPageMode. */
    public final StkRelativeLayout h;
    /** The view @id/shootRlDocTypes. */
    public final StkRelativeLayout i;
    /** The view @id/shootRlSizes. */
    public final StkRelativeLayout j;
    /** The view @id/shootRlSizeInfo. */
    public final StkRelativeLayout k;
    /** The view @id/shootRlSizePanel. */
    public final StkRelativeLayout l;
    /** The view @id/shootRvKinds. */
    public final StkRecycleView m;
    /** The view @id/shootRvDocTypes. */
    public final StkRecycleView n;
    /** The view @id/shootRvSizes. */
    public final StkRecycleView o;
    /** The view @id/shootTvMultiPage. */
    public final TextView p;
    /** The view @id/shootTvSinglePage. */
    public final TextView q;
    /** The view @id/shootTvTip. */
    public final TextView r;
    /** The view @id/shootTvSize. */
    public final TextView s;
    /** The view @id/shootTvSizeName. */
    public final TextView t;
    /** The view @id/shootTvAlbum. */
    public final TextView u;
    /** The view @id/shootTvBack. */
    public final TextView v;

    public ActivityShootBinding(DataBindingComponent _bindingComponent, View _root, CameraView a, ImageView b,
            ImageView c, ImageView d, ImageView e, ImageView f, ImageView g, StkLinearLayout llPageMode,
            StkRelativeLayout h, StkRelativeLayout i, StkRelativeLayout j, StkRelativeLayout k, StkRelativeLayout l,
            StkRecycleView m, StkRecycleView n, StkRecycleView o, TextView p, TextView q, TextView r, TextView s,
            TextView t, TextView u, TextView v) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.llPageMode = llPageMode;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
    }
}
