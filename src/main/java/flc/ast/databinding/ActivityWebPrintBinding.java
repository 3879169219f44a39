/*
 * Abstract binding that holds a root layout, a back icon, a title text and a WebView as final
 * fields, assigned once in the constructor for subclasses and callers to read.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityWebPrintBinding extends ViewDataBinding {
  public final StkRelativeLayout layRoot;

  public final ImageView webPrintBack;

  public final TextView webPrintTitle;

  public final WebView webPrintWv;

  public ActivityWebPrintBinding(DataBindingComponent bindingComponent, View root, StkRelativeLayout layRoot,
      ImageView webPrintBack, TextView webPrintTitle, WebView webPrintWv) {
    // The 0 declares no observable local fields, so nothing is watched for changes.
    super((Object) bindingComponent, root, 0);
    this.layRoot = layRoot;
    this.webPrintBack = webPrintBack;
    this.webPrintTitle = webPrintTitle;
    this.webPrintWv = webPrintWv;
  }
}
