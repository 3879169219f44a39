/*
 * Hashes text with the utilcode library and lower-cases the hex with a fixed locale, so the output
 * is the same on every device.
 */
package stark.common.basic.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.util.Locale;

/**
 * MD5 digests.
 */
public class MD5Utils {

    /**
     * The MD5 of the text's UTF-8 bytes as 32 lower-case hex digits.
     */
    public static String strToMd5By32(String str) {
        return EncryptUtils.encryptMD5ToString(str).toLowerCase(Locale.US);
    }
}
