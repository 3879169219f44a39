// Stand-in for a renamed internal of okhttp (an HTTP/2 stream's timeout side; the name is the decompiler's): only what the glue code calls.
package app.markup;

/**
 * A stream that is cancelled when its timeout fires.
 */
public class CellNode {
    public boolean cancelled;

    public void handleTimeout() {
        cancelled = true;
    }
}
