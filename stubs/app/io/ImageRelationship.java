// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ImageRelationship extends ExtensionList {
    public String add(document.model.OutlineEntry a0, boolean a1, String a2) {
        return null;
    }

    public boolean containsKey(String a0) {
        return false;
    }

    public <T> T get(String a0) {
        return null;
    }

    public int getCount() {
        return 0;
    }

    public ImageRelationship() {
    }

    public ImageRelationship(Object a0) {
    }

    public void put(Object a0, boolean a1, Object a2) {
    }
}
