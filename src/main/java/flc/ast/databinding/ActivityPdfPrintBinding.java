package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valtaza.imgedit.view.imagezoom.ImageViewTouch;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of a PDF before printing (layout activity_pdf_print), set once in the constructor.
 */
public abstract class ActivityPdfPrintBinding extends ViewDataBinding {
    /** The view @id/event1Container. */
    public final StkRelativeLayout a;
    public final ImageViewTouch ivImage;
    /** The view @id/pdfPrintIvBack. */
    public final ImageView c;
    /** The view @id/pdfPrintTvPrint. */
    public final TextView d;
    /** The view @id/pdfPrintTvName. */
    public final TextView e;

    public ActivityPdfPrintBinding(DataBindingComponent _bindingComponent, View _root, StkRelativeLayout a,
            ImageViewTouch ivImage, ImageView c, TextView d, TextView e) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.a = a;
        this.ivImage = ivImage;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
