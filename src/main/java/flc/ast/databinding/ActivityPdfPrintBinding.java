/*
 * Holds the five views shown before printing a PDF in public final fields, set by position in the
 * constructor. The binding renders nothing itself.
 */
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
    public final StkRelativeLayout event1Container;
    /**
     * ivImage is an ImageViewTouch, so it supports zooming on the image the caller sets into it.
     */
    public final ImageViewTouch ivImage;
    public final ImageView pdfPrintIvBack;
    /**
     * pdfPrintTvPrint and pdfPrintTvName are both TextViews, so their order in the constructor
     * cannot be checked by the compiler.
     */
    public final TextView pdfPrintTvPrint;
    public final TextView pdfPrintTvName;

    /**
     * The order is fixed, and the cast to Object selects the superclass constructor that takes an
     * Object component.
     */
    public ActivityPdfPrintBinding(DataBindingComponent _bindingComponent, View _root,
            StkRelativeLayout event1Container, ImageViewTouch ivImage, ImageView pdfPrintIvBack,
            TextView pdfPrintTvPrint, TextView pdfPrintTvName) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        // Each view is kept as passed, with no null check.
        this.event1Container = event1Container;
        this.ivImage = ivImage;
        this.pdfPrintIvBack = pdfPrintIvBack;
        this.pdfPrintTvPrint = pdfPrintTvPrint;
        this.pdfPrintTvName = pdfPrintTvName;
    }
}
