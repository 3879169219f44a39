// Stand-in for a renamed internal of okhttp (an HTTP/2 connection; the name is the decompiler's): only what the glue code calls.
package imagetasks;

/**
 * A connection closed with an error code when its timeout fires.
 */
public class SaveImgTask {
    public int closeErrorCode = -1;

    public void closeWithError(int errorCode) {
        closeErrorCode = errorCode;
    }
}
