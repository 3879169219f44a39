// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutPart {
    default int getLeft() {
        return 0;
    }

    default int getLevel() {
        return 0;
    }

    default LayoutBase getNextSiblingBox() {
        return null;
    }

    default ContainerBox getParent() {
        return null;
    }

    default String getSettings() {
        return null;
    }

    default int getTop() {
        return 0;
    }

    default LayoutPart nextBox() {
        return null;
    }
}
