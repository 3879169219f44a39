/*
 * Abstract base binding that keeps a root StkRelativeLayout, an ImageView, a StkRecycleView and a
 * TextView in public final fields, each set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelIdScanBinding extends ViewDataBinding
{

    public final StkRelativeLayout rootLayout;

    public final ImageView scanImage;

    public final StkRecycleView idList;

    public final TextView tipTextView;


    public ActivitySelIdScanBinding(DataBindingComponent bindingComponent, View root, StkRelativeLayout rootLayout ,ImageView scanImage ,StkRecycleView idList ,TextView tipTextView )
    {
        // Passing 0 means the base class registers no observable local fields, so subclasses have
        // no field changes to react to.
        super((Object) bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.scanImage = scanImage;
        this.idList = idList;
        this.tipTextView = tipTextView;
    }

}
