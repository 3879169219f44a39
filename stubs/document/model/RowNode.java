// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RowNode extends ContentBuffer {
    default ParagraphList getContent() {
        return null;
    }

    default RowNode getFirstChild() {
        return null;
    }

    Object owner = null;

    TableCellProperties properties = null;
}
