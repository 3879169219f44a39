/*
 * Keeps the views of the text-recognition result page, passed in with the root view, as final
 * public fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the text read off a photo (layout activity_text_rec_result), set once in the constructor.
 */
public abstract class ActivityTextRecResultBinding extends ViewDataBinding {
    public final StkRelativeLayout event1Container;
    public final ImageView textRecIvBack;
    public final ImageView textRecIvImage;
    public final TextView tvCopy;
    public final TextView textRecTvText;
    public final TextView tvTran;

    /**
     * The three TextViews share a type, so only their position in the argument list ties each one
     * to its field; nothing is null-checked.
     */
    public ActivityTextRecResultBinding(DataBindingComponent _bindingComponent, View _root,
            StkRelativeLayout event1Container, ImageView textRecIvBack, ImageView textRecIvImage, TextView tvCopy,
            TextView textRecTvText, TextView tvTran) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.event1Container = event1Container;
        this.textRecIvBack = textRecIvBack;
        this.textRecIvImage = textRecIvImage;
        this.tvCopy = tvCopy;
        this.textRecTvText = textRecTvText;
        this.tvTran = tvTran;
    }
}
