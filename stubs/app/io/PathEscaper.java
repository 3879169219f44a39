// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PathEscaper {
    public static String escape(String a0) {
        return null;
    }
}
