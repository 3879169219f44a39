/*
 * Abstract binding that holds four views, an add and back image, a recycler view and a title text,
 * as final fields set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityConvRecordBinding extends ViewDataBinding {
    public final ImageView ivAdd;
    public final ImageView ivBack;
    public final StkRecycleView recyclerView;
    public final TextView tvTitle;

    public ActivityConvRecordBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivAdd, ImageView ivBack, StkRecycleView recyclerView, TextView tvTitle) {
        // The Object cast picks ViewDataBinding's Object-typed constructor, and 0 declares that no
        // observable local fields are tracked.
        super((Object) _bindingComponent, _root, 0);
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
    }
}
