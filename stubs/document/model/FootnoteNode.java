// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FootnoteNode {
    boolean autoNumbered = false;

    String markText = null;

    default void setMarkText(String a0) {
    }
}
