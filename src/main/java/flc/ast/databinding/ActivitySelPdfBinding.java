/*
 * Holds the views of the PDF picker in public final fields, set by position in the constructor.
 * The list, empty view and confirm button are not linked, so the caller must manage them together.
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
 * Holds the views of the PDF picker (layout activity_sel_pdf), set once in the constructor.
 */
public abstract class ActivitySelPdfBinding extends ViewDataBinding {
    public final StkRelativeLayout event1Container;
    public final ImageView selPdfIvBack;
    /**
     * rvPdf needs an adapter and a layout manager from the caller before it shows any file.
     */
    public final StkRecycleView rvPdf;
    /**
     * emptyView is separate from rvPdf. Showing it when there are no files is left to the caller.
     */
    public final TextView emptyView;
    public final TextView selPdfTvConfirm;

    /**
     * Two TextViews come last, so swapping them compiles silently. The cast to Object selects the
     * superclass constructor that takes an Object component.
     */
    public ActivitySelPdfBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout event1Container,
            ImageView selPdfIvBack, StkRecycleView rvPdf, TextView emptyView, TextView selPdfTvConfirm) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is stored as passed.
        this.event1Container = event1Container;
        this.selPdfIvBack = selPdfIvBack;
        this.rvPdf = rvPdf;
        this.emptyView = emptyView;
        this.selPdfTvConfirm = selPdfTvConfirm;
    }
}
