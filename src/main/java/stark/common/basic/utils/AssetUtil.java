/*
 * Wraps two asset helpers of the utilcode library, one reading an asset as text and one copying it
 * to a file path, and passes each library result straight back.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.ResourceUtils;

/**
 * Files of the app's assets.
 */
public class AssetUtil {

    /**
     * The asset's text, or "" when it cannot be read.
     */
    public static String readFile2Str(String assetPath) {
        return ResourceUtils.readAssets2String(assetPath);
    }

    /**
     * Copies the asset to the path; true when it was copied.
     */
    public static boolean saveAssetFileToSdcard(String assetPath, String savePath) {
        return ResourceUtils.copyFileFromAssets(assetPath, savePath);
    }
}
