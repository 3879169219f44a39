package app.callback;

/**
 * Result of a segmentation request: success flag, message and the result.
 */
public interface ResultCallback {
    void onResult(boolean success, String msg, Object data);
}
