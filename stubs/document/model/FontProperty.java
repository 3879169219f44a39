// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FontProperty {
    String getName();

    Object groupId = null;

    boolean isSpecified();

    boolean isDefault();

    static app.io.Utils.Bounds2 of(String a0) {
        return null;
    }

    static String resolveFont(Object a0, Object a1) {
        return null;
    }
}
