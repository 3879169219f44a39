/*
 * Abstract base binding that stores four views in public final fields for subclasses and callers
 * to reach directly: a root StkRelativeLayout, a zoomable ImageViewTouch, an ImageView and a
 * TextView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPicturePrintBinding extends ViewDataBinding
{

    public final ImageViewTouch touchImage;

    public final ImageView imageView;

    public final TextView textView;

    public final StkRelativeLayout rootLayout;


    public ActivityPicturePrintBinding(DataBindingComponent bindingComponent, View root, StkRelativeLayout rootLayout ,ImageViewTouch touchImage ,ImageView imageView ,TextView textView )
    {
        // The final 0 is the count of observable local fields, so the data binding base class
        // tracks none for this layout.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.touchImage = touchImage;
        this.imageView = imageView;
        this.textView = textView;
    }

}
