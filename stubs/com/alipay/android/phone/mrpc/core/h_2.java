// Stand-in for a missing part of the document engine: only what its callers use.
package com.alipay.android.phone.mrpc.core;

public class h_2 {
    public Object a(Class a0, ab a1) {
        return null;
    }

    public h_2(android.content.Context a0) {
    }
}
