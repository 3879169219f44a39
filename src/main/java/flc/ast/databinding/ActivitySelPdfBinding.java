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
    /** The view @id/event1Container. */
    public final StkRelativeLayout a;
    /** The view @id/selPdfIvBack. */
    public final ImageView b;
    public final StkRecycleView rvPdf;
    public final TextView emptyView;
    /** The view @id/selPdfTvConfirm. */
    public final TextView e;

    public ActivitySelPdfBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            ImageView b, StkRecycleView rvPdf, TextView emptyView, TextView e) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.b = b;
        this.rvPdf = rvPdf;
        this.emptyView = emptyView;
        this.e = e;
    }
}
