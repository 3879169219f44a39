/*
 * Keeps the views of the print tab, passed in with the root view, as final public fields.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the print tab (layout fragment_print), set once in the constructor.
 */
public abstract class FragmentPrintBinding extends ViewDataBinding {
    public final ImageView ivRecord;
    /**
     * The eight TextViews below are stored one per field, in the order the constructor takes them.
     */
    public final TextView qZone;
    public final TextView facebook;
    public final TextView instagram;
    public final TextView wechatMoments;
    public final TextView idCard;
    public final TextView visas;
    public final TextView businessCard;
    public final TextView officialDocuments;

    /**
     * All but the first view argument are TextViews, so swapping two of them in a call compiles
     * and silently swaps their fields.
     */
    public FragmentPrintBinding(DataBindingComponent _bindingComponent, View _root, ImageView ivRecord,
            TextView qZone, TextView facebook, TextView instagram, TextView wechatMoments, TextView idCard,
            TextView visas, TextView businessCard, TextView officialDocuments) {
        // The last argument is 0, so this binding observes no local fields.
        super((Object) _bindingComponent, _root, 0);
        this.ivRecord = ivRecord;
        this.qZone = qZone;
        this.facebook = facebook;
        this.instagram = instagram;
        this.wechatMoments = wechatMoments;
        this.idCard = idCard;
        this.visas = visas;
        this.businessCard = businessCard;
        this.officialDocuments = officialDocuments;
    }
}
