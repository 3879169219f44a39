/*
 * Concrete binding that forwards its four views, including the WebView, to the parent and keeps a
 * single dirty bit. invalidateAll sets the bit and requests a rebind, and hasPendingBindings
 * reports it under the same lock. executeBindings clears it without changing any view.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityWebPrintBindingImpl extends ActivityWebPrintBinding {

    // view ids mapped to their binding index
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Four ids take indices 1 to 4; the WebView's id is put third, although the WebView is the
        // last constructor argument.
        sViewsWithIds.put(R.id.webPrintWebPrintBack, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.webPrintWebPrintWv, 3);
        sViewsWithIds.put(R.id.webPrintWebPrintTitle, 4);
    }

    public ActivityWebPrintBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout layRoot,
            ImageView webPrintBack, TextView webPrintTitle, WebView webPrintWv) {
        super(bindingComponent, root, layRoot, webPrintBack, webPrintTitle, webPrintWv);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing is enough here, because 0x1L is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // Always returns false, because nothing observable was registered.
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
