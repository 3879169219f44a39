// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleRemapper extends CopyHandler {
    public StyleRemapper(int a0, StyleSheet a1, int a2) {
    }
}
