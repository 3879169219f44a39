// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldDataHelper {
    public static void checkEntryType(String a0) {
    }

    public static boolean hasData(Field a0) {
        return false;
    }

    public static boolean supportsData(Object a0) {
        return false;
    }

    public static void writeData(app.io.BinaryWriter a0, Field a1) {
    }
}
