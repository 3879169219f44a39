// Stand-in for the XPopup library, which Maven Central does not serve: only what the glue code calls.
package com.lxj.xpopup.util;

public final class XPopupUtils {
    /**
     * Runs a popup step that was posted to the main thread.
     */
    public static void a(Runnable step) {
        step.run();
    }
}
