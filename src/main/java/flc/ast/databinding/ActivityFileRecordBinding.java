/*
 * Keeps the record list screen's container, buttons, list and empty-state view in public final
 * fields. The constructor sets them by position, and the binding does no work of its own.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the saved scan records (layout activity_file_record), set once in the constructor.
 */
public abstract class ActivityFileRecordBinding extends ViewDataBinding {
    public final StkRelativeLayout container;
    public final ImageView ivBack;
    public final ImageView ivDelete;
    public final StkRecycleView rvRecord;
    /**
     * emptyView is separate from rvRecord. The binding never switches between them, so the caller
     * must show this view when the list has no items.
     */
    public final TextView emptyView;

    /**
     * The order is fixed and matches the field order. The cast to Object picks the superclass
     * constructor that takes an Object component.
     */
    public ActivityFileRecordBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout container,
            ImageView ivBack, ImageView ivDelete, StkRecycleView rvRecord, TextView emptyView) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Stored as passed; a null argument stays null.
        this.container = container;
        this.ivBack = ivBack;
        this.ivDelete = ivDelete;
        this.rvRecord = rvRecord;
        this.emptyView = emptyView;
    }
}
