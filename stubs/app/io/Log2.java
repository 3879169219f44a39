// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Log2 {
    public static void log(Object a0) {
    }
}
