// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DomNodeFactory {
    public static org.w3c.dom.Node getOrCreateWrapper(Object a0, java.util.HashMap a1) {
        return null;
    }
}
