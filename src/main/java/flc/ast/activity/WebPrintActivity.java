/*
 * Loads the static webUrl in a WebView with JavaScript on, and sends the loaded page to the
 * Android print framework when the title is tapped.
 */
package flc.ast.activity;

import android.content.Context;
import android.print.PrintManager;
import android.text.TextUtils;
import android.view.View;

import flc.ast.BaseAc;
import flc.ast.R;
import flc.ast.databinding.ActivityWebPrintBinding;

import stark.common.basic.event.EventStatProxy;

public class WebPrintActivity extends BaseAc<ActivityWebPrintBinding> {


    public static String webUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_web_print;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.layRoot);
        mDataBinding.webPrintBack.setOnClickListener(new IdClickListener(this, 1));
        mDataBinding.webPrintTitle.setOnClickListener(this);
    }

    @Override
    public void initData() {
        loadUrl();
    }

    private void loadUrl() {
        // An empty URL leaves the WebView blank, but printing still builds a job from whatever it
        // shows.
        if (TextUtils.isEmpty(webUrl)) return;
        mDataBinding.webPrintWv.setWebViewClient(new com.valtaza.usersyspay.lib.WebClient(this, 1));
        mDataBinding.webPrintWv.getSettings().setJavaScriptEnabled(true);
        mDataBinding.webPrintWv.loadUrl(webUrl);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.webPrintWebPrintTitle) {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            String jobName = "web";
            // The adapter prints the WebView's current content. The null attributes let the system
            // print dialog choose page size and the other settings.
            printManager.print(jobName, mDataBinding.webPrintWv.createPrintDocumentAdapter(jobName), null);
        }
    }
}
