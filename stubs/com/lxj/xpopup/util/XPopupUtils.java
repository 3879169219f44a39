// Stand-in for a missing part of the document engine: only what its callers use.
package com.lxj.xpopup.util;

public class XPopupUtils {
    public static void a(Runnable a0) {
    }
}
