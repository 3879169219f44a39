// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Checks {
    public static void notNull(Object a0, String a1) {
    }
}
