/*
 * Reads the current screen size in pixels from the given context's display metrics, so the values
 * follow that context's resources and configuration.
 */
package stark.common.basic.utils;

import android.content.Context;

/**
 * Screen sizes.
 */
public class DensityUtil {

    /**
     * The screen's width in pixels.
     */
    public static int getWith(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The screen's height in pixels.
     */
    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
