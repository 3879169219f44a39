/*
 * Abstract binding that keeps a back image, a zoomable ImageViewTouch and a title text as final
 * fields, assigned once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

public abstract class ActivityDiscriminateBinding extends ViewDataBinding {
    public final ImageViewTouch imageTouch;
    public final ImageView ivBack;
    public final TextView tvTitle;

    public ActivityDiscriminateBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivBack, ImageViewTouch imageTouch, TextView tvTitle) {
        // Passing 0 tells ViewDataBinding there are no observable local fields to watch.
        super((Object) _bindingComponent, _root, 0);
        this.ivBack = ivBack;
        this.imageTouch = imageTouch;
        this.tvTitle = tvTitle;
    }
}
