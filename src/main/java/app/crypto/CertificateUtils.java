package app.crypto;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

/**
 * String checks and the compressed form of a log for upload.
 */
public final class CertificateUtils {
    /**
     * True for null, empty or whitespace-only text.
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().isEmpty();
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * The pay SDK's last result. Nothing is ever paid here, so it is always the failed one.
     */
    public static String describeLastResult() {
        return "resultStatus={4000};memo={};result={}";
    }

    /**
     * The text gzipped, then Base64 encoded on one line; null when it cannot be compressed.
     */
    public static String compressToBase64(String str) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bytes)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }
}
