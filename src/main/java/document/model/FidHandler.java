/*
 * Collects an integer value and a raw text for elements of node type 136, and registers the pair
 * with the context's state factory on flush. readText, flush and reset act only while the current
 * node has that type, and matchSelf claims only such nodes.
 */
package document.model;

import app.io.NameIndex;

public final class FidHandler extends ElementResult {
    public static final NameIndex keys = new NameIndex(new String[]{"\\fid"});
    public String fidText;
    public int fidValue;

    @Override
    public final void readValue(AttributeEvent xmlValueHandler) {
        String readText = xmlValueHandler.readText();
        // When the text read first is found in `keys`, a second readText call supplies the text
        // added to the context, and fidValue stays unchanged. Otherwise the value is read as an
        // int.
        if (keys.lookup(readText) != 0) {
            context.addText(xmlValueHandler.readText());
        } else {
            this.fidValue = xmlValueHandler.readInt();
        }
    }

    @Override
    public final void readText(AttributeEvent xmlValueHandler) {
        if (getCurrent().node.getType() == 136) {
            this.fidText = xmlValueHandler.rawBuffer.toString();
        }
    }

    @Override
    public final void flush() {
        if (getCurrent().node.getType() == 136) {
            context.stateFactory.register(true, this.fidText, this.fidValue);
        }
    }

    @Override
    public final ElementResult matchSelf(ElementNode wrapper) {
        if (wrapper.getType() != 136) {
            return null;
        }
        return this;
    }

    @Override
    public final void reset(AttributeEvent xmlValueHandler) {
        if (getCurrent().node.getType() == 136) {
            // Clears only the text. fidValue keeps its last value until the next readValue.
            this.fidText = null;
        }
    }

    public FidHandler(ParseContext uTextHandler, int i) {
        super(uTextHandler, i);
    }
}
