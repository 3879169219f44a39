/*
 * Fills in the data binding callbacks for ActivityPicturePrintBinding, whose four views the
 * constructor passes straight up. The base registers no observable fields, so onFieldChange never
 * triggers work. mDirtyFlags is guarded by this and moves to 1 on invalidateAll and back to 0 on
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPicturePrintBindingImpl extends ActivityPicturePrintBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Four entries with indexes 1 to 4, one per view the constructor receives.
        sViewsWithIds.put(R.id.picturePrintImageView, 1);
        sViewsWithIds.put(R.id.event1Container, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
        sViewsWithIds.put(R.id.picturePrintTextView, 4);
    }


    public ActivityPicturePrintBindingImpl(DataBindingComponent bindingComponent, View root, StkRelativeLayout rootLayout,
            ImageViewTouch touchImage, ImageView imageView, TextView textView)
    {
        // The base constructor takes rootLayout first, then touchImage, imageView and textView,
        // matching this parameter order.
        super(bindingComponent, root, rootLayout, touchImage, imageView, textView);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized ( this )
        {
            if ( mDirtyFlags != 0 )
            {
                // True exactly when invalidateAll has run and executeBindings has not yet cleared
                // the flag.
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        return true;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized ( this )
        {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        return false;
    }

    @Override
    public final void executeBindings()
    {
        synchronized(this)
        {
            mDirtyFlags = 0;
        }
    }
}
