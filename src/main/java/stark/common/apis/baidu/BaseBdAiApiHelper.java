/*
 * Gets the access token the Baidu AI calls need and turns a picture at a uri into the Base64 text
 * their forms carry. getAccessToken checks its in-memory map before the token store, so only the
 * first call for each API key goes out. encodeImage needs no token: it reads the bytes, measures
 * the picture without decoding its pixels, and re-encodes it only when a limit is passed.
 */
package stark.common.apis.baidu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.Utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import stark.common.basic.retrofit.IReqRetCallback;
import stark.common.other.baidu.ai.TokenStore;

/**
 * Base of the helpers of the Baidu AI APIs: the access token of the API and the pictures in the
 * form the services take. The API key and secret key are settings: the system properties
 * {@code bd.ai.apiKey} and {@code bd.ai.secretKey}.
 */
public abstract class BaseBdAiApiHelper {

    private static final String TAG = "BaseBdAiApiHelper";
    /**
     * The services take pictures of at most 4096 pixels a side and 4 MB in Base64.
     */
    private static final int MAX_SIDE = 4096;
    /**
     * This counts raw bytes. Base64 turns every 3 bytes into 4 characters, so 3145728 bytes become
     * 4194304 characters of text.
     */
    private static final int MAX_BYTES = 3 * 1024 * 1024;

    /**
     * Only non-empty tokens are put here, and nothing in this class removes one, so a token stays
     * in use for the life of this helper.
     */
    private final Map<String, String> mTokenMap = new HashMap<>();

    /**
     * The access tokens got in this run, by API key.
     */
    public Map<String, String> getTokenMap() {
        // This is the live map, not a copy, so a caller that changes it changes the cache.
        return mTokenMap;
    }

    /**
     * Gives the access token of this API: the one got in this run, else one from the token store.
     * On failure the callback gets the reason and a null token.
     */
    public void getAccessToken(LifecycleOwner owner, IReqRetCallback<String> callback) {
        String apiKey = System.getProperty("bd.ai.apiKey", "BD_AI_API_KEY");
        String token = mTokenMap.get(apiKey);
        if (!TextUtils.isEmpty(token)) {
            callback.onResult(true, "", token);
            return;
        }
        String secretKey = System.getProperty("bd.ai.secretKey", "BD_AI_SECRET_KEY");
        TokenStore.getInstance().getToken(owner, apiKey, secretKey, (success, msg, newToken) -> {
            if (!TextUtils.isEmpty(newToken)) {
                mTokenMap.put(apiKey, newToken);
            }
            callback.onResult(success, msg, newToken);
        });
    }

    /**
     * The picture at the uri in Base64, as the services take it: as it is when it fits their
     * limits, else scaled down to fit and saved as JPEG. Returns "" when it cannot be read.
     */
    public static String encodeImage(Uri uri) {
        byte[] bytes;
        try (InputStream in = Utils.getApp().getContentResolver().openInputStream(uri)) {
            bytes = ConvertUtils.inputStream2Bytes(in);
        } catch (IOException | SecurityException e) {
            Log.e(TAG, "encodeImage: cannot read " + uri, e);
            return "";
        }
        if (bytes == null) {
            return "";
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // A bounds-only decode fills outWidth and outHeight without allocating pixels. Bytes that
        // are not a picture leave both at -1, so side is not positive and the method gives up.
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        int side = Math.max(options.outWidth, options.outHeight);
        if (side <= 0) {
            return "";
        }
        // Either limit alone forces a re-encode: a picture 3000 pixels a side with 5 MB of bytes
        // passes the side test but still becomes a JPEG.
        if (side > MAX_SIDE || bytes.length > MAX_BYTES) {
            options.inJustDecodeBounds = false;
            options.inSampleSize = 1;
            // Doubles the sample size until the longer side is at most 2048, half the limit. For
            // example, a 5000-pixel side goes 5000, 2500, 1250 and stops at size 4.
            while (side / options.inSampleSize > MAX_SIDE / 2) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
            if (bitmap == null) {
                return "";
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            // Frees the pixels at once, since only the compressed bytes are needed from here.
            bitmap.recycle();
            bytes = out.toByteArray();
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
