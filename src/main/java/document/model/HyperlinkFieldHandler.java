/*
 * Keeps the text of type-97 children as the instruction and of type-96 children as the result.
 * When a type-95 element ends, it builds HTML from both with LinkBuilder and sets it on field.
 * field must be assigned before that end, or the call fails.
 */
package document.model;

import app.io.LinkBuilder;

public final class HyperlinkFieldHandler extends ElementResult {
    public String instruction;
    public String result;
    public Drawing field;

    public HyperlinkFieldHandler(ParseContext context, int i) {
        super(context, i);
    }

    @Override
    public final void handleText(AttributeEvent event) {
        int type = current().node.getType();
        // Text of any other type, including 98, is ignored.
        if (type != 96) {
            if (type != 97) {
                return;
            }
            this.instruction = event.readText();
            return;
        }
        this.result = event.readText();
    }

    @Override
    public final void endElement() {
        if (current().node.getType() == 95) {
            String html = LinkBuilder.build(this.instruction, this.result);
            this.field.setContent(html);
        }
    }

    @Override
    public final ElementResult childHandler(ElementNode node) {
        switch (node.getType()) {
            case 96:
            case 97:
            case 98:
                return this;
            default:
                // Other child types get no handler.
                return null;
        }
    }
}
