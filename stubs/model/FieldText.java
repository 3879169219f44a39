// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class FieldText {
    public static String quote(String a0) {
        return null;
    }
}
