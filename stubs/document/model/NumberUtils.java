// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NumberUtils {
    public static int classifyFieldType(int a0) {
        return 0;
    }

    public static int fieldTypeOf(String a0) {
        return 0;
    }

    public static boolean isPlain(Box a0) {
        return false;
    }

    public static app.io.NameRegistry registry;

    public static Object resolveStyle(Object a0, String a1) {
        return null;
    }
}
