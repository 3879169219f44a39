// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class PropertyBag2 {
    public Object getBody() {
        return null;
    }

    public Object getTransform() {
        return null;
    }
}
