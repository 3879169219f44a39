// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class CorePropertiesWriter {
    public static <T> T write(document.model.RawXmlWriter a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, Object a8, Object a9, Object a10, Object a11, String a12, String a13, String a14) {
        return null;
    }
}
