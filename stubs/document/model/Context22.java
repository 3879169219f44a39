// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Context22 {
    public static <T> T write(String a0, XmlWriter a1) {
        return null;
    }
}
