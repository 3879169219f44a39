/*
 * Gathers the camera screen's twenty-three views into public final fields, set by position in the
 * constructor. These are the camera preview, six icon buttons, page-mode and size containers,
 * three recycler lists and seven TextViews. The binding starts no camera and wires no listeners.
 * Camera lifecycle, panel visibility and list adapters are all the caller's job through these
 * fields.
 */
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
    /**
     * The binding neither opens nor closes the CameraView. The caller must tie it to a lifecycle
     * or open and close it directly.
     */
    public final CameraView cameraView;
    /**
     * The six shootIv fields are ImageViews that act as buttons. A click handler must be set on
     * each one by the caller.
     */
    public final ImageView shootIvGuide;
    public final ImageView shootIvSwitch;
    public final ImageView shootIvSize;
    public final ImageView shootIvFlash;
    public final ImageView shootIvClosePanel;
    public final ImageView shootIvShutter;
    /**
     * llPageMode is a StkLinearLayout, while shootRlPageMode is a separate StkRelativeLayout, so
     * these two page-mode containers are different views.
     */
    public final StkLinearLayout llPageMode;
    public final StkRelativeLayout shootRlPageMode;
    /**
     * The shootRl containers are all StkRelativeLayouts, and the binding never shows or hides any
     * of them.
     */
    public final StkRelativeLayout shootRlDocTypes;
    public final StkRelativeLayout shootRlSizes;
    public final StkRelativeLayout shootRlSizeInfo;
    public final StkRelativeLayout shootRlSizePanel;
    /**
     * shootRvKinds, shootRvDocTypes and shootRvSizes each need their own adapter and layout
     * manager from the caller.
     */
    public final StkRecycleView shootRvKinds;
    public final StkRecycleView shootRvDocTypes;
    public final StkRecycleView shootRvSizes;
    /**
     * shootTvMultiPage and shootTvSinglePage are plain TextViews. Marking which page mode is
     * chosen is left to the caller.
     */
    public final TextView shootTvMultiPage;
    public final TextView shootTvSinglePage;
    /**
     * shootTvTip, shootTvSize and shootTvSizeName are filled by the caller. The binding sets no
     * text.
     */
    public final TextView shootTvTip;
    public final TextView shootTvSize;
    public final TextView shootTvSizeName;
    /**
     * shootTvAlbum and shootTvBack are TextViews, not ImageViews.
     */
    public final TextView shootTvAlbum;
    public final TextView shootTvBack;

    /**
     * Arguments come in runs of one type: six ImageViews, five StkRelativeLayouts, three
     * StkRecycleViews and seven TextViews. A swap within a run compiles but wires the wrong view.
     * The cast to Object picks the superclass constructor that takes an Object component.
     */
    public ActivityShootBinding(DataBindingComponent _bindingComponent, View _root, CameraView cameraView,
            ImageView shootIvGuide, ImageView shootIvSwitch, ImageView shootIvSize, ImageView shootIvFlash,
            ImageView shootIvClosePanel, ImageView shootIvShutter, StkLinearLayout llPageMode,
            StkRelativeLayout shootRlPageMode, StkRelativeLayout shootRlDocTypes, StkRelativeLayout shootRlSizes,
            StkRelativeLayout shootRlSizeInfo, StkRelativeLayout shootRlSizePanel, StkRecycleView shootRvKinds,
            StkRecycleView shootRvDocTypes, StkRecycleView shootRvSizes, TextView shootTvMultiPage,
            TextView shootTvSinglePage, TextView shootTvTip, TextView shootTvSize, TextView shootTvSizeName,
            TextView shootTvAlbum, TextView shootTvBack) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed, with no null check, and stays fixed for the binding's
        // life.
        this.cameraView = cameraView;
        this.shootIvGuide = shootIvGuide;
        this.shootIvSwitch = shootIvSwitch;
        this.shootIvSize = shootIvSize;
        this.shootIvFlash = shootIvFlash;
        this.shootIvClosePanel = shootIvClosePanel;
        this.shootIvShutter = shootIvShutter;
        this.llPageMode = llPageMode;
        this.shootRlPageMode = shootRlPageMode;
        this.shootRlDocTypes = shootRlDocTypes;
        this.shootRlSizes = shootRlSizes;
        this.shootRlSizeInfo = shootRlSizeInfo;
        this.shootRlSizePanel = shootRlSizePanel;
        this.shootRvKinds = shootRvKinds;
        this.shootRvDocTypes = shootRvDocTypes;
        this.shootRvSizes = shootRvSizes;
        this.shootTvMultiPage = shootTvMultiPage;
        this.shootTvSinglePage = shootTvSinglePage;
        this.shootTvTip = shootTvTip;
        this.shootTvSize = shootTvSize;
        this.shootTvSizeName = shootTvSizeName;
        this.shootTvAlbum = shootTvAlbum;
        this.shootTvBack = shootTvBack;
    }
}
