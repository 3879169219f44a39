// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface ColorChoice {
    default <T> T copy() {
        return null;
    }

    default java.util.ArrayList getChildren() {
        return null;
    }

    default int getKind() {
        return 0;
    }
}
