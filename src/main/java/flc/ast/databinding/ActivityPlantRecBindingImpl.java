/*
 * Provides the data binding callbacks for ActivityPlantRecBinding. The four views go straight to
 * the base constructor, and no variables or observed fields exist. mDirtyFlags is read and written
 * under the lock on this and records whether invalidateAll has asked for a rebind that
 * executeBindings has not yet run.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import flc.ast.R;

public class ActivityPlantRecBindingImpl extends ActivityPlantRecBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    // view ids mapped to their binding indexes
    static
    {
        sViewsWithIds = new SparseIntArray();
        // Example: get(R.id.cropView) returns 3, and any id not put here returns 0.
        sViewsWithIds.put(R.id.plantRecImageView, 1);
        sViewsWithIds.put(R.id.ivImage, 2);
        sViewsWithIds.put(R.id.cropView, 3);
        sViewsWithIds.put(R.id.disLayCal, 4);
        sViewsWithIds.put(R.id.plantRecTitle, 5);
    }


    public ActivityPlantRecBindingImpl(DataBindingComponent bindingComponent, View root, ImageViewTouch imageTouch,
            ImageView imageView, CropImageView cropImage, TextView textView)
    {
        super(bindingComponent, root, imageTouch, imageView, cropImage, textView);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized ( this )
        {
            if ( mDirtyFlags != 0 )
            {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)
    {
        // Returns true for any variable id and ignores the value, since there is nothing to store.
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
            // Only resets the flag; no view is written here.
            mDirtyFlags = 0;
        }
    }
}
