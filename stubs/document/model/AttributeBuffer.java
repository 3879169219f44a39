// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AttributeBuffer {
    public int attributeCount() {
        return 0;
    }

    public int namespaceCount() {
        return 0;
    }
}
