package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;

/**
 * Binding with no variables or observed fields. invalidateAll and executeBindings only toggle
 * mDirtyFlags.
 */
public class ActivityShootCompBindingImpl extends ActivityShootCompBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Eleven entries with indexes 1 to 11; a new view would need a new id and index 12.
        sViewsWithIds.put(2131362361, 1);
        sViewsWithIds.put(2131361997, 2);
        sViewsWithIds.put(2131363139, 3);
        sViewsWithIds.put(2131363778, 4);
        sViewsWithIds.put(2131362362, 5);
        sViewsWithIds.put(2131363779, 6);
        sViewsWithIds.put(2131362363, 7);
        sViewsWithIds.put(2131363140, 8);
        sViewsWithIds.put(2131363780, 9);
        sViewsWithIds.put(2131362364, 10);
        sViewsWithIds.put(2131363777, 11);
    }

    /**
     * The header images and info layouts pass through in declared order; swapping two arguments of
     * the same type would still compile.
     */
    public ActivityShootCompBindingImpl(DataBindingComponent bindingComponent, View root, ImageView imgBack,
            RoundImageView imgHeader1, RoundImageView imgHeader2, RoundImageView imgHeader3,
            StkLinearLayout layInfo1, StkLinearLayout layInfo2, TextView tvContent, TextView tvInfo1,
            TextView tvInfo2, TextView tvTitle) {
        super(bindingComponent, root, imgBack, imgHeader1, imgHeader2, imgHeader3, layInfo1, layInfo2, tvContent,
                tvInfo1, tvInfo2, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind as pending before it is requested.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Always reports success, whatever the id or value.
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the flag is simply reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;
}
