/*
 * Resolves string resources through the application context, so no activity is needed.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.Utils;

/**
 * The app's resources.
 */
public class ResUtil {

    public static String getStr(int resId) {
        return Utils.getApp().getString(resId);
    }
}
