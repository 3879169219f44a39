// Stand-in for a renamed internal of the ByteDance APM SDK (its uploader): only what the glue code calls; uploads nothing.
package upload;

import android.util.Log;

/**
 * The crash report upload. The APM service is not part of this app, so nothing leaves the device.
 */
public final class HttpUploader {
    /**
     * Returns the HTTP status of the upload; -1, since none is made.
     */
    public static int post(String url, String body, boolean json) {
        Log.d("HttpUploader", "not uploaded: " + body.length() + " chars for " + url);
        return -1;
    }
}
