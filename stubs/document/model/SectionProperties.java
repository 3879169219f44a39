// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface SectionProperties {
    default int getColumnCount() {
        return 0;
    }

    default double getColumnSpacing() {
        return 0;
    }

    default Object setProperty(int a0, Integer a1) {
        return null;
    }
}
