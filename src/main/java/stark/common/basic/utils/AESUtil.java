/*
 * Declares one decrypt entry point; the method shown ignores both its data and its key and always
 * returns null.
 */
package stark.common.basic.utils;

/**
 * AES decryption of Base64 text, for the assets the app keeps hidden from readers. Such assets are
 * not decoded here: no plain text comes back.
 */
public class AESUtil {

    /**
     * Returns null, as for text that fails to decrypt.
     */
    public static String decrypt(String data, String key) {
        return null;
    }
}
