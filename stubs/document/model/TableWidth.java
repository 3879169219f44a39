// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TableWidth {
    public static Object AUTO;

    public static class DateTime {
        public <T> T format(String a0) {
            return null;
        }
    }

    public static boolean equal(TableWidth a0, Object a1) {
        return false;
    }

    public document.model.TableWidth.DateTime getDateTime() {
        return null;
    }
}
