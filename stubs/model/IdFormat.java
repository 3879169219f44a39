// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class IdFormat {
    public static String format(Object a0) {
        return null;
    }

    public static model.IdFormat.TYPE TYPE;

    public static class TYPE {
        public String format(int a0, String a1) {
            return null;
        }
    }
}
