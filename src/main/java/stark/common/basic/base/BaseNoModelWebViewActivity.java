/*
 * Adds back handling over the web history to the base screen. Subclasses give the web view and
 * call onViewClicked from their back control.
 */
package stark.common.basic.base;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * A data-bound screen that shows web pages in the web view its subclass gives.
 */
public abstract class BaseNoModelWebViewActivity<B extends ViewDataBinding> extends BaseNoModelActivity<B> {

    /**
     * The web view of this screen.
     */
    protected abstract WebView getWebView();

    /**
     * A click on the screen's back view: one page back while the web view has one, else the
     * screen closes.
     */
    public static void onViewClicked(BaseNoModelWebViewActivity<?> activity, View view) {
        WebView webView = activity.getWebView();
        // A null web view, or one already at its first page, closes the screen instead.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            activity.finish();
        }
    }
}
