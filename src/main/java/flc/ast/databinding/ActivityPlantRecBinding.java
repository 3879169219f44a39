/*
 * Abstract base binding keeping a zoomable ImageViewTouch, a CropImageView, an ImageView and a
 * TextView as public final fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.CropImageView;
import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityPlantRecBinding extends ViewDataBinding
{

    public final ImageViewTouch imageTouch;

    public final ImageView imageView;

    public final TextView textView;

    public final CropImageView cropImage;


    /**
     * The parameter order differs from the field order: cropImage comes third here, so callers
     * must follow this list.
     */
    public ActivityPlantRecBinding(DataBindingComponent bindingComponent, View root, ImageViewTouch imageTouch ,ImageView imageView ,CropImageView cropImage ,TextView textView )
    {
        // Passes 0 as the number of observable local fields, so the base class tracks none.
        super((Object) bindingComponent, root, 0);
        this.imageTouch = imageTouch;
        this.imageView = imageView;
        this.textView = textView;
        this.cropImage = cropImage;
    }

}
