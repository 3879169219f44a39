// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentUtils {
    public static AbstractNode createFieldResult(Object a0, String a1) {
        return null;
    }

    public static app.io.ResourceStream openLinkedResource(Document a0, Object a1) {
        return null;
    }
}
