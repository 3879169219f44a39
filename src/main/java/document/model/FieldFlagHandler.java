/*
 * Handles RTF field groups. childHandler sends element types 32 to 39 to a new ResultHandler and
 * keeps types 41 and 42 in this handler. startElement and endElement act on types 40, 41 and 42,
 * and handleControl handles five field keywords. The end of a type-41 element creates a FlagNode
 * and stores it in dataField. The end of a type-40 element starts a paragraph with whatever
 * dataField holds at that time, so the two ends must come in that order for the paragraph to get
 * the node.
 */
package document.model;

import app.io.NameIndex;
import app.io.NodeStack;

public final class FieldFlagHandler extends RtfStateHandler {
    public boolean locked;
    public FlagNode dataField;
    /**
     * handleControl switches on positions in this array, so reordering the keywords changes which
     * case runs.
     */
    public static final NameIndex FIELD_KEYWORDS = new NameIndex(new String[]{"\\flddirty", "\\fldlock", "\\datafield", "\\fldedit", "\\fldpriv"});

    public FieldFlagHandler(ParseContext context) {
        super(context);
    }

    @Override
    public final ElementResult childHandler(ElementNode node) {
        // Types not listed fall back to the base handler.
        switch (node.getType()) {
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
                return new ResultHandler(this.context);
            case 41:
            case 42:
                return this;
            default:
                return super.childHandler(node);
        }
    }

    @Override
    public final void startElement(AttributeEvent event) {
        switch (current().node.getType()) {
            case 40:
                this.context.builder.beginRun();
                return;
            case 41:
                // Only sets the flag here.
                this.locked = true;
                return;
            case 42:
                this.context.builder.beginField(null);
                return;
            default:
                super.startElement(event);
                return;
        }
    }

    @Override
    public final void handleControl(AttributeEvent event) {
        String keyword = event.readText();
        // Keywords outside the array take the default case and go to the base handler.
        switch (FIELD_KEYWORDS.indexOf(keyword)) {
            case 0:
                // With no open run container, the dirty flag is dropped silently.
                if (this.context.builder.peekRunContainer() != null) {
                    this.context.builder.peekRunContainer().dirty = true;
                }
                return;
            case 1:
                if (this.context.builder.peekRunContainer() != null) {
                    this.context.builder.peekRunContainer().locked = true;
                }
                return;
            case 2:
                // mark the innermost open field as carrying form data
                NodeStack stateStack = this.context.builder.stateStack;
                // An empty stack leaves nothing to mark.
                FieldEntry entry = stateStack.size() > 0 ? (FieldEntry) stateStack.peek() : null;
                if (entry != null) {
                    entry.hasDataField = true;
                }
                // After marking, the keyword is still passed to the base handler.
                super.handleControl(event);
                return;
            case 3:
            case 4:
                // The fourth and fifth keywords add the text read from the event to the context.
                this.context.addText(event.readText());
                return;
            default:
                super.handleControl(event);
                return;
        }
    }

    @Override
    public final void endElement() {
        int type = current().node.getType();
        if (type == 40) {
            // dataField is null if no type-41 element has ended yet.
            this.context.builder.startParagraph(this.dataField);
        } else if (type == 41) {
            DocumentBuilder documentBuilder = this.context.builder;
            // Built with the builder's empty properties and kept in dataField for the next type-40
            // end.
            FlagNode node = this.dataField = new FlagNode(documentBuilder.context.document, DocumentBuilder.emptyProps, 0, false);
            this.context.builder.addElement(node);
        } else {
            super.endElement();
        }
    }
}
