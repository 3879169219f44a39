/*
 * Handles the type-72 group and its children. Opening the group creates a DocumentInfo, adds it to
 * the builder's element list and parse state, and pushes it as the current container; when that
 * container is of type 5, the shape goes into the last cell of the table. Child texts of types 75,
 * 76 and 259 then set the shape's start, mode and index, and type 260 adds a fixed text. Closing
 * the group ends the block, pops the container, clears the parse state and drops the shape, so
 * cases 75, 76 and 259 do nothing outside an open group.
 */
package document.model;

import app.io.NumberFormatter;
import app.io.ParseStateHolder;

public final class ShapeHandler extends RtfStateHandler {
    /**
     * Non-null only between beginElement and finishElement of a type-72 group.
     */
    public DocumentInfo shape;

    public ShapeHandler(final ParseContext parseContext) {
        super(parseContext);
    }

    @Override
    public final void handleText(final AttributeEvent event) {
        int type = currentNode().node.getType();
        ParseContext parseContext = this.parseContext;
        switch (type) {
            case 75:
                if (this.shape == null) break;
                // Text that does not parse yields Integer.MIN_VALUE and is skipped.
                int left = NumberFormatter.parse(event.readText().toString());
                if (left != Integer.MIN_VALUE) {
                    DocumentBuilder builder = parseContext.builder;
                    DocumentInfo shape = this.shape;
                    int right = shape.count;
                    ParseStateHolder store = builder.parseState;
                    // The store maps positions to entries. An entry at the parsed position moves
                    // to the shape's count, with its start reset there. If there is no entry, or
                    // both positions are equal, the entry at the count is removed instead. Either
                    // way the shape then starts at the parsed position and that key is dropped.
                    // For example, parsed 10 with count 12 moves the entry from key 10 to key 12.
                    PositionRange range = (PositionRange) store.get(left, null);
                    if (range == null || left == right) {
                        store.remove(right);
                    } else {
                        range.setStart(right);
                        store.put(right, range);
                    }
                    shape.setStart(left);
                    store.remove(left);
                }
                break;
            case 76:
                if (this.shape == null) break;
                int shapeType = NumberFormatter.parse(event.readText().toString());
                if (shapeType == Integer.MIN_VALUE) break;
                this.shape.mode = ChartPluginBase.toMode(shapeType);
                break;
            case 259:
                if (this.shape == null) break;
                int level = NumberFormatter.parse(event.readText().toString());
                // Only negative values are used, counting back from the end of the list; for
                // example, 5 elements and -1 give index 3. Results below 0 are ignored.
                if (level >= 0) break;
                int levelCount = parseContext.builder.elements.size();
                int rawIndex = levelCount + level - 1;
                if (rawIndex < 0) break;
                DocumentInfo element = (DocumentInfo) parseContext.builder.elements.get(rawIndex);
                this.shape.setIndex(element.count);
                break;
            case 260:
                parseContext.addText("\\atnicn");
                break;
            default:
                super.handleText(event);
                break;
        }
    }

    @Override
    public final void beginElement(final AttributeEvent event) {
        if (currentNode().node.getType() != 72) {
            super.beginElement(event);
            return;
        }
        ParseContext parseContext = this.parseContext;
        DocumentInfo shape = new DocumentInfo(parseContext.document, this.currentNode().getName());
        parseContext.builder.elements.add(shape);
        this.shape = shape;
        shape.setInitial(parseContext.defaultInitial);
        shape.setAuthor(parseContext.defaultAuthor);

        DocumentBuilder builder = parseContext.builder;
        builder.context.parseState.beginState();

        // A type-5 container is cast to a table, and the shape goes into the last cell of its last
        // row instead of the container itself.
        if (builder.currentContainer().getNodeType() != 5) {
            builder.ensureContainer(shape);
            builder.addAndPush(shape);
        } else {
            ParentNode parentNode = builder.currentContainer();
            TableRow tableRow = (TableRow)((TableNode) parentNode).getLastRow();
            NodeWrapper cell = (NodeWrapper) tableRow.getLastCell();
            cell.appendNode(shape);
            builder.pushContainer(shape);
        }

        int shapeStart = shape.count;
        // The shape is registered under its own count, which is the position that case 75 later
        // uses as its target key.
        builder.parseState.put(shapeStart, shape);
    }

    @Override
    public final void finishElement() {
        if (currentNode().node.getType() != 72) {
            super.finishElement();
            return;
        }
        // The block is ended before its container is popped, and then the state opened in
        // beginElement is cleared.
        parseContext.builder.endBlock();
        parseContext.builder.currentContainer().getClass();
        parseContext.builder.popContainer();
        parseContext.builder.context.parseState.clearState();
        shape = null;
    }

    @Override
    public final ElementResult createChildHandler(final ElementNode entry) {
        int type = entry.getType();
        switch (type) {
            case 75:
            case 76:
            case 259:
            case 260:
                return this;
            default:
                return super.createChildHandler(entry);
        }
    }

}
