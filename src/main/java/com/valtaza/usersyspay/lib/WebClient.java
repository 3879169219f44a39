/*
 * Decides every navigation itself: both shouldOverrideUrlLoading overloads pass the target to
 * handle, which always returns true, so the WebView never follows a link by itself.
 */
package com.valtaza.usersyspay.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps web pages in the WebView: http and https links load in place, any other scheme (a pay or
 * app link such as weixin:// or alipays://) is handed to the app that handles it. kind is the
 * caller's tag for the page (the web print screen passes 1).
 */
public class WebClient extends WebViewClient {
    public final Activity activity;
    public final int kind;

    public WebClient(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return handle(view, request.getUrl());
    }

    /**
     * This String overload is the one older Android versions call; it parses the URL so both paths
     * share handle.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return handle(view, Uri.parse(url));
    }

    private boolean handle(WebView view, Uri uri) {
        String scheme = uri.getScheme();
        // getScheme gives null for a URI without a scheme, so equalsIgnoreCase on the literal is
        // false and the URI goes to the intent branch.
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            view.loadUrl(uri.toString());
            return true;
        }
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // No app takes the link: the page stays as it is.
        }
        return true;
    }
}
