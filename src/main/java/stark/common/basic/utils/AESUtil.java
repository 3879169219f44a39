package stark.common.basic.utils;

import com.blankj.utilcode.util.EncryptUtils;

import java.nio.charset.StandardCharsets;

/**
 * AES decryption of Base64 text.
 */
public class AESUtil {

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * Decrypts Base64 text with the key (its UTF-8 bytes; 16, 24 or 32 of them). Returns null when
     * the text or the key is empty or the decryption fails.
     */
    public static String decrypt(String data, String key) {
        if (data == null || data.isEmpty() || key == null || key.isEmpty()) {
            return null;
        }
        byte[] plain = EncryptUtils.decryptBase64AES(data.getBytes(StandardCharsets.UTF_8),
                key.getBytes(StandardCharsets.UTF_8), TRANSFORMATION, null);
        return plain == null ? null : new String(plain, StandardCharsets.UTF_8);
    }
}
