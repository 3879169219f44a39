// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StringReaders {
    public static String readString(Object a0, boolean a1, boolean a2) {
        return null;
    }
}
