/*
 * Abstract base binding exposing four views as public final fields, each assigned once in the
 * constructor: two ImageViews, a StkRecycleView and a TextView named llNoData.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityPrintRecordBinding extends ViewDataBinding
{

    public final ImageView ivBack;

    public final ImageView ivDelete;

    public final StkRecycleView rvRecord;

    public final TextView llNoData;


    /**
     * ivBack and ivDelete share a type, so swapping them at a call site would still compile.
     */
    public ActivityPrintRecordBinding(DataBindingComponent bindingComponent, View root, ImageView ivBack ,ImageView ivDelete ,StkRecycleView rvRecord ,TextView llNoData )
    {
        // Registers 0 observable local fields with the data binding base class, so there is no
        // field for onFieldChange to watch.
        super((Object) bindingComponent, root, 0);
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.rvRecord = rvRecord;
        this.llNoData = llNoData;
    }

}
