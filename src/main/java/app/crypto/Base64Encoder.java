/*
 * Base64 encoding and UTF-8 file reading helpers.
 */
package app.crypto;

import android.util.Base64;

import com.blankj.utilcode.util.FileIOUtils;

import java.io.File;

/**
 * Base64 text of bytes, and the text of a log file.
 */
public final class Base64Encoder {
    public static String encode(byte[] data) {
        // NO_WRAP keeps the output on one line, with no line breaks inserted every 76 characters.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * The whole file dir/name as UTF-8 text, or null when it cannot be read.
     */
    public static String readFile(String dir, String name) {
        return FileIOUtils.readFile2String(new File(dir, name), "UTF-8");
    }
}
