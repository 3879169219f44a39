// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class HyperlinkFactory {
    public static StreamState create(String a0, String a1) {
        return null;
    }
}
