// Stand-in for the Alipay SDK: only what the app's code calls; never pays.
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * The pay SDK's web pay screen. Nothing starts it here.
 */
public class H5PayActivity extends Activity {
}
