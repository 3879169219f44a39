/*
 * Concrete binding that forwards twelve views, including a Banner and two linear layouts, to
 * ActivityFileScanResultBinding and keeps one dirty flag. invalidateAll sets the flag to 1 and
 * calls requestRebind, hasPendingBindings returns whether it is nonzero, and executeBindings only
 * resets it to 0; since setVariable stores nothing and onFieldChange returns false, no view is
 * ever updated by a bind. All flag access holds this object's lock.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.youth.banner.Banner;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;

public class ActivityFileScanResultBindingImpl extends ActivityFileScanResultBinding {
    /**
     * Twelve layout ids mapped to positions 1 to 12, built once when the class loads.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * 1 while a rebind is pending and 0 otherwise; guarded by synchronized (this).
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.fileScanIvBack, 1);
        sparseIntArray.put(R.id.fileScanTvTitle, 2);
        sparseIntArray.put(R.id.flPrint, 3);
        sparseIntArray.put(R.id.fileScanIvImage, 4);
        sparseIntArray.put(R.id.fileScanBannerContainer, 5);
        sparseIntArray.put(R.id.fileScanPageIndicator, 6);
        sparseIntArray.put(R.id.fileScanTvCurrentPage, 7);
        sparseIntArray.put(R.id.fileScanTvTotalPage, 8);
        sparseIntArray.put(R.id.banner, 9);
        sparseIntArray.put(R.id.flRecord, 10);
        sparseIntArray.put(R.id.flShare, 11);
        sparseIntArray.put(R.id.flSave, 12);
    }

    /**
     * Views arrive grouped by type (images, linear layouts, banner, then text views) and reach the
     * superclass in that same order, which differs from the position order in viewIdMap.
     */
    public ActivityFileScanResultBindingImpl(DataBindingComponent component, View root, ImageView ivBack,
            ImageView ivImage, StkLinearLayout bannerContainer, StkLinearLayout pageIndicator, Banner banner,
            TextView tvTitle, TextView tvCurrentPage, TextView tvTotalPage, TextView flPrint, TextView flRecord,
            TextView flSave, TextView flShare) {
        super(component, root, ivBack, ivImage, bannerContainer, pageIndicator, banner, tvTitle, tvCurrentPage,
                tvTotalPage, flPrint, flRecord, flSave, flShare);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Runs after the synchronized block so the lock is held only for the flag.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Resetting the flag completes the bind, since there is nothing to copy into the
            // views.
            this.mDirtyFlags = 0L;
        }
    }
}
