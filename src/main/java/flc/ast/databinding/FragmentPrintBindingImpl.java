/*
 * Concrete binding that passes one ImageView and eight TextViews to its parent and keeps a single
 * dirty flag. invalidateAll sets the flag and requests a rebind, and hasPendingBindings is true
 * until executeBindings sets the flag back to 0. No variable or observable field is bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

public class FragmentPrintBindingImpl extends FragmentPrintBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Nine ids map to indices 1 through 9 in put order, so iv_record is 1 and
        // officialDocuments is 9.
        sViewsWithIds.put(R.id.iv_record, 1);
        sViewsWithIds.put(R.id.qZone, 2);
        sViewsWithIds.put(R.id.facebook, 3);
        sViewsWithIds.put(R.id.instagram, 4);
        sViewsWithIds.put(R.id.wechatMoments, 5);
        sViewsWithIds.put(R.id.idCard, 6);
        sViewsWithIds.put(R.id.visas, 7);
        sViewsWithIds.put(R.id.businessCard, 8);
        sViewsWithIds.put(R.id.officialDocuments, 9);
    }

    public FragmentPrintBindingImpl(DataBindingComponent bindingComponent, View root, ImageView ivRecord,
            TextView qZone, TextView facebook, TextView instagram, TextView wechatMoments, TextView idCard,
            TextView visas, TextView businessCard, TextView officialDocuments) {
        // Eight TextView arguments of the same type pass through in order; a reordering would
        // compile yet bind the wrong fields.
        super(bindingComponent, root, ivRecord, qZone, facebook, instagram, wechatMoments, idCard, visas, businessCard,
                officialDocuments);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The read happens under the same lock that guards the writes in invalidateAll and
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
