// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ObjectMap extends document.model.PropertyOwner {
    public <T> T get(Object a0) {
        return null;
    }

    public Object put(StateFactory a0, boolean a1, Object a2) {
        return null;
    }
}
