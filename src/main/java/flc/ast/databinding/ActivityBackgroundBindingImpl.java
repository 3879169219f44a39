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

/**
 * A binding with no bindable variables; it only tracks a single dirty flag.
 */
public class ActivityBackgroundBindingImpl extends ActivityBackgroundBinding {
    /**
     * A static table filled once when the class loads; each key maps to its own index from 1 to
     * 30.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never asks for a rebind.
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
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
     * The parameters must stay in the same order as the superclass constructor's, since every view
     * is passed on by position.
     */
    public ActivityBackgroundBindingImpl(DataBindingComponent component, View root, ImageView imageView,
            StickerView firstSticker, StickerView secondSticker, StkLinearLayout firstLayout,
            StkLinearLayout secondLayout, StkLinearLayout thirdLayout, StkLinearLayout fourthLayout,
            StkLinearLayout fifthLayout, StkLinearLayout sixthLayout, StkRelativeLayout relativeLayout,
            StkRecycleView firstList, StkRecycleView secondList, TextView firstText, TextView secondText,
            TextView thirdText, TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
            TextView eighthText, TextView ninthText, TextView tenthText, TextView eleventhText,
            TextView twelfthText, TextView thirteenthText, TextView fourteenthText, TextView fifteenthText,
            TextView sixteenthText, TextView seventeenthText, TextView eighteenthText) {
        super(component, root, imageView, firstSticker, secondSticker, firstLayout, secondLayout, thirdLayout,
                fourthLayout, fifthLayout, sixthLayout, relativeLayout, firstList, secondList, firstText, secondText,
                thirdText, fourthText, fifthText, sixthText, seventhText, eighthText, ninthText, tenthText,
                eleventhText, twelfthText, thirteenthText, fourteenthText, fifteenthText, sixteenthText,
                seventeenthText, eighteenthText);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        // The flag is written under the same lock that hasPendingBindings reads it with.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // The flag is set before requestRebind, so a rebind always sees pending work.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        // Any value other than zero means a rebind is pending.
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object variable) {
        // It returns true for any id, even though no variable is stored.
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        // The only work is clearing the flag, so no views are updated here.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
