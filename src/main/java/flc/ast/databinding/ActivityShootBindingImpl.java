/*
 * Concrete binding for a camera screen, whose constructor takes a CameraView plus twenty-two
 * image, layout, recycler and text views and forwards them unchanged to the parent. No variables
 * or observable fields are bound, so the only state is the dirty flag. invalidateAll sets that
 * flag and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.otaliastudios.cameraview.CameraView;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityShootBindingImpl extends ActivityShootBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Twenty-two ids get indices 1 to 22 in put order; the CameraView's id is not among them.
        sViewsWithIds.put(R.id.shootIvSwitch, 1);
        sViewsWithIds.put(R.id.shootIvFlash, 2);
        sViewsWithIds.put(R.id.shootRlDocTypes, 3);
        sViewsWithIds.put(R.id.shootRlSizes, 4);
        sViewsWithIds.put(R.id.shootRlSizePanel, 5);
        sViewsWithIds.put(R.id.shootRlSizeInfo, 6);
        sViewsWithIds.put(R.id.shootIvSize, 7);
        sViewsWithIds.put(R.id.shootIvClosePanel, 8);
        sViewsWithIds.put(R.id.shootTvSizeName, 9);
        sViewsWithIds.put(R.id.shootTvSize, 10);
        sViewsWithIds.put(R.id.shootRvSizes, 11);
        sViewsWithIds.put(R.id.shootLlPageMode, 12);
        sViewsWithIds.put(R.id.shootTvSinglePage, 13);
        sViewsWithIds.put(R.id.shootTvMultiPage, 14);
        sViewsWithIds.put(R.id.shootRlPageMode, 15);
        sViewsWithIds.put(R.id.shootIvGuide, 16);
        sViewsWithIds.put(R.id.shootTvTip, 17);
        sViewsWithIds.put(R.id.shootRvDocTypes, 18);
        sViewsWithIds.put(R.id.shootRvKinds, 19);
        sViewsWithIds.put(R.id.shootTvBack, 20);
        sViewsWithIds.put(R.id.shootIvShutter, 21);
        sViewsWithIds.put(R.id.shootTvAlbum, 22);
    }

    /**
     * Parameter order here fixes which view lands in which parent field; many arguments share a
     * type, so a reordering would still compile but bind the wrong views.
     */
    public ActivityShootBindingImpl(DataBindingComponent bindingComponent, View root, CameraView cameraView,
            ImageView shootIvGuide, ImageView shootIvSwitch, ImageView shootIvSize, ImageView shootIvFlash,
            ImageView shootIvClosePanel, ImageView shootIvShutter, StkLinearLayout llPageMode,
            StkRelativeLayout shootRlPageMode, StkRelativeLayout shootRlDocTypes, StkRelativeLayout shootRlSizes,
            StkRelativeLayout shootRlSizeInfo, StkRelativeLayout shootRlSizePanel, StkRecycleView shootRvKinds,
            StkRecycleView shootRvDocTypes, StkRecycleView shootRvSizes, TextView shootTvMultiPage,
            TextView shootTvSinglePage, TextView shootTvTip, TextView shootTvSize, TextView shootTvSizeName,
            TextView shootTvAlbum, TextView shootTvBack) {
        super(bindingComponent, root, cameraView, shootIvGuide, shootIvSwitch, shootIvSize, shootIvFlash,
                shootIvClosePanel, shootIvShutter, llPageMode, shootRlPageMode, shootRlDocTypes, shootRlSizes,
                shootRlSizeInfo, shootRlSizePanel, shootRvKinds, shootRvDocTypes, shootRvSizes, shootTvMultiPage,
                shootTvSinglePage, shootTvTip, shootTvSize, shootTvSizeName, shootTvAlbum, shootTvBack);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigning 0x1L instead of OR-ing it in is enough, because 0x1L is the only flag
                // this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The read happens under the lock that invalidateAll and executeBindings also hold, so it
        // sees their latest write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Any variable id is reported as set, and the argument is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields registered, no observable change is ever handled, so this returns
        // false.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
