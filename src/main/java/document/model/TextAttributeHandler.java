/*
 * Handles RTF state for element types 55 to 58 and passes every other type on to RtfStateHandler.
 * beginElement creates a start (55) or end (57) PrefixedNode with an id drawn from
 * context.children.nextId, or a start (56) or end (58) LabelElement, and adds it to
 * context.children. Later text and start-element callbacks fill the node kept in the matching
 * field. For this reason, beginElement must run for an element before its text is handled.
 * createChildHandler returns this handler for the four types, so their nested events come back
 * here.
 */
package document.model;

import app.io.NameIndex;
import app.io.StringUtils;
import app.io.TableWidth;

public final class TextAttributeHandler extends RtfStateHandler {
    /**
     * Position 0 writes the low byte of the line flags and position 1 the high byte.
     */
    public static final NameIndex FIELD_PATTERNS = new NameIndex(new String[] { "\\bkmkcolf", "\\bkmkcoll" });
    public LabelElement startLabel;
    public LabelElement endLabel;
    public PrefixedNode startLine;
    public PrefixedNode endLine;

    public TextAttributeHandler(final ParseContext context) {
        super(context);
    }

    @Override
    public final void beginElement(final AttributeEvent event) {
        switch (getCurrentState().element.getType()) {
            case 55: {
                final var line = new PrefixedNode(context.document, 0, "", "", TableWidth.DEFAULT, 2, 0);
                startLine = line;
                final ChildList children = context.children;
                // The node takes the current counter and the counter advances: with nextId 7 the
                // line gets id 7 and nextId becomes 8. Labels get no id here.
                children.nextId = (line.id = children.nextId) + 1;
                children.addChild(line);
                break;
            }
            case 56:
                startLabel = new LabelElement(context.document, 0, 2, 0);
                context.children.addChild(startLabel);
                break;
            case 57: {
                // Differs from the start line only in the last argument, 1 instead of 0.
                final var line = new PrefixedNode(context.document, 0, "", "", TableWidth.DEFAULT, 2, 1);
                endLine = line;
                final ChildList children = context.children;
                children.nextId = (line.id = children.nextId) + 1;
                children.addChild(line);
                break;
            }
            case 58:
                endLabel = new LabelElement(context.document, 0, 2, 1);
                context.children.addChild(endLabel);
                break;
            default:
                super.beginElement(event);
        }
    }

    @Override
    public final void handleText(final AttributeEvent event) {
        switch (getCurrentState().element.getType()) {
            case 55:
                applyLineStyle(event.rawBuffer.toString(), startLine);
                break;
            case 57:
                applyLineStyle(event.rawBuffer.toString(), endLine);
                break;
            case 56:
                resolveFontMetric(event.rawBuffer.toString(), startLabel, 0);
                break;
            case 58:
                resolveFontMetric(event.rawBuffer.toString(), endLabel, 1);
                break;
            default:
                super.handleText(event);
        }
    }

    @Override
    public final void handleStartElement(final AttributeEvent event) {
        switch (getCurrentState().element.getType()) {
            case 55:
                applyLineFlags(event, startLine);
                break;
            case 57:
                applyLineFlags(event, endLine);
                break;
            default:
                super.handleStartElement(event);
        }
    }

    @Override
    public final ElementResult createChildHandler(final ElementNode node) {
        switch (node.getType()) {
            case 58:
            case 56:
            case 57:
            case 55:
                return this;
            default:
                return super.createChildHandler(node);
        }
    }

    // Puts the 7-bit value into the low or the high byte of the flags and sets bit 15.
    public static void applyLineFlags(final AttributeEvent event, final PrefixedNode line) {
        final var mode = FIELD_PATTERNS.indexOf(event.readText());
        // A control word not in FIELD_PATTERNS leaves the flags unchanged. With flags 0, the value
        // 0x85 under position 0 gives 0x8005, and the value 3 under position 1 gives 0x8300.
        switch(mode) {
            case 0:
                line.flags = event.readInt() & 0x7F | line.flags & ~0x7F | 0x8000;
                break;
            case 1:
                line.flags = (event.readInt() & 0x7F) << 8 | line.flags & ~0x7F00 | 0x8000;
                break;
        }
    }

    public final void applyLineStyle(final String value, final PrefixedNode line) {
        final String[] parts = StringUtils.split(value, null);
        // Text that does not split into exactly two parts leaves the line unchanged.
        if (parts.length == 2) {
            line.prefix = parts[0];
            final var raw = new ByteReader(parts[1], 3);
            // The style code is read before the colour value, and both come from the second part.
            final short typeCode = raw.readShort();
            line.style = context.styleTable.lookup(typeCode);
            line.color = ColorMapper.fromValue(raw.readValue());
        }
    }

    public final void resolveFontMetric(final String value, final LabelElement metric, final int index) {
        final Document state = context.document;
        final PrefixedNode result;
        try {
            // The query matches both the node name, taken from the text, and the kind; start is
            // set to −1.
            final var scratch = new NodeQuery();
            scratch.start = -1;
            scratch.matchName = true;
            scratch.name = value;
            scratch.matchKind = true;
            scratch.kind = index;
            state.find(scratch);
            result = scratch.result;
        }
        catch (Exception exception) {
            // Any exception from the search is rethrown wrapped in a RuntimeException.
            throw new RuntimeException(exception);
        }
        // With no match, the label keeps its previous targetId.
        if (result != null) {
            metric.targetId = result.id;
        }
    }

}
