// Stand-in for a missing part of the document engine: only what its callers use.
package core;

public class Guids {
    public static core.Guids fromData(Object[] a0) {
        return null;
    }

    public String format(String a0) {
        return null;
    }
}
