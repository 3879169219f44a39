/*
 * Concrete binding that passes its thirty views to ActivityBackgroundBinding and keeps one dirty
 * flag. The flag drives the rebind cycle: invalidateAll sets it to 1 and calls requestRebind,
 * hasPendingBindings tests it, and executeBindings resets it to 0 without touching any view, since
 * setVariable and onFieldChange never bind data. Each read or write of the flag happens under
 * synchronized (this), so a check on one thread sees a reset made on another.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.StickerView;

import flc.ast.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityBackgroundBindingImpl extends ActivityBackgroundBinding {
    /**
     * Thirty entries with positions 1 through 30, each layout id appearing once; built in the
     * static block below in layout order.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Holds 1 while a rebind is pending and 0 otherwise; guarded by this object's monitor.
     */
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so a field change never schedules a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        // Positions follow the order in which the views are put here, not the order of the
        // constructor's parameters.
        sparseIntArray.put(R.id.backgroundIvBack, 1);
        sparseIntArray.put(R.id.ivConfirm, 2);
        sparseIntArray.put(R.id.backgroundFlContainer, 3);
        sparseIntArray.put(R.id.backgroundBgView, 4);
        sparseIntArray.put(R.id.backgroundMainStickerView, 5);
        sparseIntArray.put(R.id.backgroundDressStickerView, 6);
        sparseIntArray.put(R.id.ivPet, 7);
        sparseIntArray.put(R.id.ivPerson, 8);
        sparseIntArray.put(R.id.tvLeft, 9);
        sparseIntArray.put(R.id.tvRight, 10);
        sparseIntArray.put(R.id.backgroundPetLayout, 11);
        sparseIntArray.put(R.id.backgroundPetLeftLayout, 12);
        sparseIntArray.put(R.id.ivWhite, 13);
        sparseIntArray.put(R.id.backgroundIvWhiteSelected, 14);
        sparseIntArray.put(R.id.ivRed, 15);
        sparseIntArray.put(R.id.backgroundIvRedSelected, 16);
        sparseIntArray.put(R.id.ivL1, 17);
        sparseIntArray.put(R.id.backgroundIvL1Selected, 18);
        sparseIntArray.put(R.id.ivL2, 19);
        sparseIntArray.put(R.id.backgroundIvL2Selected, 20);
        sparseIntArray.put(R.id.backgroundPetRightLayout, 21);
        sparseIntArray.put(R.id.ivI3, 22);
        sparseIntArray.put(R.id.backgroundIvI3Selected, 23);
        sparseIntArray.put(R.id.ivI4, 24);
        sparseIntArray.put(R.id.backgroundIvI4Selected, 25);
        sparseIntArray.put(R.id.ivI5, 26);
        sparseIntArray.put(R.id.backgroundIvI5Selected, 27);
        sparseIntArray.put(R.id.backgroundPersonLayout, 28);
        sparseIntArray.put(R.id.backgroundRvMan, 29);
        sparseIntArray.put(R.id.backgroundRvWoman, 30);
    }

    /**
     * Parameters come grouped by view type (image, sticker views, linear layouts, relative layout,
     * recycler views, then text views) and are forwarded to the superclass in that same order;
     * swapping two of the same type would compile but wire the wrong views.
     */
    public ActivityBackgroundBindingImpl(DataBindingComponent component, View root, ImageView ivBack,
            StickerView mainStickerView, StickerView dressStickerView, StkLinearLayout ivPet, StkLinearLayout ivPerson,
            StkLinearLayout petLayout, StkLinearLayout petLeftLayout, StkLinearLayout petRightLayout,
            StkLinearLayout personLayout, StkRelativeLayout flContainer, StkRecycleView rvMan, StkRecycleView rvWoman,
            TextView ivConfirm, TextView bgView, TextView tvLeft, TextView tvRight, TextView ivWhite,
            TextView ivWhiteSelected, TextView ivRed, TextView ivRedSelected, TextView ivL1, TextView ivL1Selected,
            TextView ivL2, TextView ivL2Selected, TextView ivI3, TextView ivI3Selected, TextView ivI4,
            TextView ivI4Selected, TextView ivI5, TextView ivI5Selected) {
        super(component, root, ivBack, mainStickerView, dressStickerView, ivPet, ivPerson, petLayout, petLeftLayout,
                petRightLayout, personLayout, flContainer, rvMan, rvWoman, ivConfirm, bgView, tvLeft, tvRight, ivWhite,
                ivWhiteSelected, ivRed, ivRedSelected, ivL1, ivL1Selected, ivL2, ivL2Selected, ivI3, ivI3Selected, ivI4,
                ivI4Selected, ivI5, ivI5Selected);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind runs outside the synchronized block, so the lock is held only while the
        // flag is set.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use, so it
            // never sees a torn long.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing the value, so nothing is marked dirty.
        return true;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag is the whole bind step, since no view depends on a variable.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
