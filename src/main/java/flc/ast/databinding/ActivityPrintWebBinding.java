/*
 * Abstract base binding holding an EditText, an ImageView and a TextView as public final fields
 * assigned in the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPrintWebBinding extends ViewDataBinding
{

    public final EditText urlEditText;

    public final ImageView goImage;

    public final TextView titleTextView;


    public ActivityPrintWebBinding(DataBindingComponent bindingComponent, View root, EditText urlEditText ,ImageView goImage ,TextView titleTextView )
    {
        // The 0 tells the base class to track no observable local fields.
        super((Object) bindingComponent, root, 0);
        this.urlEditText = urlEditText;
        this.goImage = goImage;
        this.titleTextView = titleTextView;
    }

}
