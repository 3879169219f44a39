// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface CompoundRange {
    Object endBold = null;

    Object endItalic = null;

    Object endPage = null;

    boolean startBold = false;

    boolean startItalic = false;

    Object startPage = null;
}
