// Stand-in for a missing part of the document engine: only what its callers use.
package com.lxj.xpopup.impl;

public class InputConfirmPopupView {
    public static void a(InputConfirmPopupView a0) {
    }
}
