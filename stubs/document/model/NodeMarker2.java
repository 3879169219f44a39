// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NodeMarker2 extends ContentItem implements Visitable2 {
    public Object displacedByCustomXml;

    public Object key;

    public String name;

    public NodeMarker2() {
    }

    public NodeMarker2(Object a0) {
    }

    public NodeMarker2(Object a0, String a1) {
    }

    public boolean acceptVisitor(DocumentVisitor a0) {
        return false;
    }

    public int getNodeType() {
        return 0;
    }
}
