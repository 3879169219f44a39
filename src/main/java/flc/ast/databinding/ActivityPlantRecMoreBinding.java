/*
 * Abstract base binding holding one ImageView and two TextView references as public final fields,
 * each set once in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlantRecMoreBinding extends ViewDataBinding
{

    public final ImageView imageView;

    public final TextView firstTextView;

    public final TextView secondTextView;


    public ActivityPlantRecMoreBinding(DataBindingComponent bindingComponent, View root, ImageView imageView ,TextView firstTextView ,TextView secondTextView )
    {
        // The 0 means the base class tracks no observable local fields for this layout.
        super((Object) bindingComponent, root, 0);
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

}
