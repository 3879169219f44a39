/*
 * Turns a tc element into a cell node appended under the context's current node. It then reads the
 * element's children through the context cursor and routes each one by name. tcPr goes to the cell
 * handler, pPr to the paragraph handler, tcW has its content read and set on the cell, hMerge goes
 * to the static mark handler, and anything else goes to the style context's beginField. State 7 is
 * set once no further child matches.
 */
package document.model;

import app.io.NameIndex;

/**
 * Converts a tc element into a table cell node.
 */
public abstract class TableCellConverter {

    /* Names of the child elements handled inside a tc element. */
    public static final NameIndex cellPropertyNames =
            new NameIndex(new String[]{"tcPr", "pPr", "tcW", "hMerge"});

    public final DocxWriterBase styleContext;
    public final CellContentHandler paragraphHandler;
    public final CellMarkHandler cellHandler;

    public TableCellConverter(DocxWriterBase styleContext,
                              CellContentHandler paragraphHandler, CellMarkHandler cellHandler) {
        this.styleContext = styleContext;
        this.paragraphHandler = paragraphHandler;
        this.cellHandler = cellHandler;
    }

    /**
     * Converts the tc tag into a TableCell.
     *
     * @param source Element context
     */
    public final void convertCell(ElementContext source) {
        // Create a node wrapper for the container content.
        NodeWrapper cellNode = new NodeWrapper(source.getDocument());
        // The cell is attached to its parent before currentNode moves to it, so handlers called in
        // the loop see the cell as the current node. currentNode is not restored after the loop.
        source.currentNode.appendChild(cellNode);
        source.currentNode = cellNode;

        ElementCursor cursor = source.getCursor();
        while (cursor.findNextMatch(0, "tc")) {
            switch (cellPropertyNames.indexOf(cursor.current.name())) {
                case 0:
                    this.cellHandler.handle(source, cellNode.tableCell);
                    break;
                case 1:
                    this.paragraphHandler.handleParagraph(
                            source, source.cellStyle, source.props);
                    break;
                case 2:
                    // The children are read in the context's textMode and replace the cell's
                    // content. A second tcW child would overwrite the first.
                    AbstractNode[] children = cursor.readContent(source.textMode);
                    cellNode.tableCell.setContent(children);
                    break;
                case 3:
                    CellMarkHandler.handleMark(cursor, cellNode.tableCell);
                    break;
                default:
                    // Children whose names are not in cellPropertyNames reach this branch.
                    if (source.isTracking()) {
                        source.tracker.getClass();
                    }
                    this.styleContext.beginField(source);
                    break;
            }
        }
        source.setState(7);
    }
}
