// Stand-in for a missing part of the document engine: only what its callers use.
package com.alipay.android.phone.mrpc.core;

public class ab {
    public void a(String a0) {
    }
}
