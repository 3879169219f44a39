// Stand-in for a renamed internal of okhttp (an HTTP/2 connection; the name is the decompiler's): only what the glue code calls.
package imagetasks;

/**
 * A connection closed with an error code when its timeout fires. There is no socket here, so
 * there is nothing to close.
 */
public class SaveImgTask {
    /**
     * Ignores the code, where okhttp would close its streams and socket.
     */
    public void closeWithError(int errorCode) {
    }
}
