// Stand-in for a renamed internal of okhttp (an HTTP/2 stream's timeout side; the name is the decompiler's): only what the glue code calls.
package app.markup;

/**
 * A stream that is cancelled when its timeout fires. There is no socket here, so there is
 * nothing to cancel.
 */
public class CellNode {
    public void handleTimeout() {
    }
}
