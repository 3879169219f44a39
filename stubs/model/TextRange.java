// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class TextRange {
    public boolean autoNumbered;

    public TextRange(int a0, int a1, int a2) {
    }
}
