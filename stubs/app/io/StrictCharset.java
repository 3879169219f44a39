// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class StrictCharset extends Charset {
    public StrictCharset(CharsetInfo a0) {
    }

    public Object strictMode;
}
