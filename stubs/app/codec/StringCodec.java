// Stand-in for a renamed internal of the Alipay security SDK (its Base64): only what the glue code calls.
package app.codec;

import android.util.Base64;

public final class StringCodec {
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }
}
