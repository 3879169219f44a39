/*
 * Reads the drawing-object control words of an RTF group into a Drawing. handleStartElement stores
 * position, extent and colour parameters in fields and writes line, fill and shape-kind settings
 * straight into shape.props; finishElement for element type 101 then turns the stored values into
 * the shape's geometry and colours, or removes the shape when no shape-kind word was seen. A type
 * 102 child, entered through createChildHandler, is handled by this same object with suspended
 * set, so its control words go to the base handler until that child's finishElement. shape must be
 * assigned before any event arrives.
 */
package document.model;

import app.io.ByteState;
import app.io.FloatMath;
import app.io.NameIndex;
import app.io.NameRegistry;

public final class DrawingControlHandler extends RtfStateHandler {
    /**
     * Each word's position in this array is the case number it selects in handleStartElement, so
     * the order must not change.
     */
    public static final NameIndex drawingWords = new NameIndex(new String[]{"\\dpx", "\\dpy", "\\dpxsize", "\\dpysize", "\\dodhgt", "\\dplinesolid", "\\dplinedado", "\\dplinedadodo", "\\dplinedash", "\\dplinedot", "\\dpfillpat", "\\dplinecor", "\\dplinecog", "\\dplinecob", "\\dpfillbgcr", "\\dpfillbgcg", "\\dpfillbgcb", "\\dplinew", "\\dplinehollow", "\\dpline", "\\dprect", "\\dproundr", "\\dpellipse", "\\dptxbx"});
    public double offsetX;
    public double offsetY;
    public double extentX;
    public double extentY;
    public int lineRed;
    public int lineGreen;
    public int lineBlue;
    public int fillRed;
    public int fillGreen;
    public int fillBlue;
    /**
     * Set by any of the five shape-kind words; finishElement removes the shape when it stays
     * false.
     */
    public boolean layoutSet;
    public Drawing shape;
    /**
     * True from beginElement of a type 102 child until that child's finishElement.
     */
    public boolean suspended;

    public DrawingControlHandler(ParseContext context) {
        super(context);
    }

    @Override
    public final void handleStartElement(AttributeEvent event) {
        if (suspended) {
            super.handleStartElement(event);
            return;
        }

        int token = drawingWords.indexOf(event.readText());
        Drawing shape = this.shape;
        switch (token) {
            case 0:
                // Coordinates are divided by 20, so \dpx1440 stores 72.0; a word without a
                // parameter stores 0.
                offsetX = (double) event.readInt() / 20;
                break;
            case 1:
                offsetY = (double) event.readInt() / 20;
                break;
            case 2:
                extentX = (double) event.readInt() / 20;
                break;
            case 3:
                extentY = (double) event.readInt() / 20;
                break;
            case 4:
                shape.setZOrder(event.readInt());
                int zOrder = shape.getZOrder();
                // The flag is true when zOrder is below -24576, above 31681, or has bit 0x2000
                // clear in its low 16 bits; 8192 lies in range with that bit set and gives false.
                boolean visible = zOrder <= -24577 || zOrder >= 31682 || ((short) zOrder & 0x2000) == 0;
                shape.setFlag(954, visible);
                break;
            case 5:
                shape.props.setValue(462, 0);
                break;
            case 6:
                shape.props.setValue(462, 3);
                break;
            case 7:
                shape.props.setValue(462, 4);
                break;
            case 8:
                shape.props.setValue(462, 1);
                break;
            case 9:
                shape.props.setValue(462, 5);
                break;
            case 10:
                // Only this word makes finishElement apply the fill colour, since both
                // beginElement paths reset property 443 to false.
                shape.props.setValue(443, Boolean.TRUE);
                break;
            case 11:
                // Colour components are only stored here; finishElement combines them once the
                // group ends.
                lineRed = event.readInt();
                break;
            case 12:
                lineGreen = event.readInt();
                break;
            case 13:
                lineBlue = event.readInt();
                break;
            case 14:
                fillRed = event.readInt();
                break;
            case 15:
                fillGreen = event.readInt();
                break;
            case 16:
                fillBlue = event.readInt();
                break;
            case 17:
                shape.props.setValue(459, FloatMath.fromTwips(event.readInt()));
                break;
            case 18:
                shape.props.setValue(508, Boolean.FALSE);
                break;
            case 19:
                shape.props.setValue(4155, 20);
                layoutSet = true;
                break;
            case 20:
                shape.props.setValue(4155, 1);
                layoutSet = true;
                break;
            case 21:
                shape.props.setValue(4155, 2);
                layoutSet = true;
                break;
            case 22:
                shape.props.setValue(4155, 3);
                layoutSet = true;
                break;
            case 23:
                shape.props.setValue(4155, 202);
                layoutSet = true;
                break;
            // Unlisted words are tried as horizontal anchors, shape table first and then document
            // table, and only when none matches as vertical anchors; words matching neither are
            // ignored.
            default:
                String keyword = event.readText();
                int value = PositionKeywords.shapeXKeywords.lookup(keyword);
                if (NameRegistry.isNoEntry(value))
                    value = PositionKeywords.docXKeywords.lookup(keyword);
                if (value != Integer.MIN_VALUE) {
                    shape.setHorizontalAnchor(value);
                    break;
                } else {
                    keyword = event.readText();
                    value = PositionKeywords.shapeYKeywords.lookup(keyword);
                    if (NameRegistry.isNoEntry(value))
                        value = PositionKeywords.docYKeywords.lookup(keyword);
                    if (value != Integer.MIN_VALUE)
                        shape.setVerticalAnchor(value);
                }
        }
    }

    @Override
    public final void handleText(AttributeEvent event) {
        // Text inside a type 102 child is dropped once the shape has a start marker.
        if (currentFrame().element.getType() == 102 && shape.getStartMarker() != null)
            return;

        super.handleText(event);
    }

    @Override
    public final void finishElement() {
        int type = currentFrame().element.getType();
        ParseContext context = this.context;
        if (type == 101) {
            Drawing shape = this.shape;
            // Geometry and colours are applied only to a top-level shape with a known kind.
            if (shape.isTopLevel() && layoutSet) {
                // Negative extents flip the shape and move its origin.
                if (extentY < 0) {
                    // With offsetY 100 and extentY -30 the shape gets top 70 and height 30.
                    shape.setTop(offsetY + extentY);
                    shape.setHeight(-extentY, false);
                    shape.props.setValue(4096, 2);
                } else {
                    shape.setTop(offsetY);
                    shape.setHeight(extentY, false);
                }
                if (extentX < 0) {
                    shape.setLeft(offsetX + extentX);
                    shape.setWidth(-extentX, false);
                    shape.props.setValue(4096, 1);
                } else {
                    shape.setLeft(offsetX);
                    shape.setWidth(extentX, false);
                }
                // When both extents are negative, the value 3 replaces the 1 or 2 written above.
                if (extentX < 0 && extentY < 0)
                    shape.props.setValue(4096, 3);

                StyleOps props = shape.props;
                int lineRed = this.lineRed;
                int lineGreen = this.lineGreen;
                int lineBlue = this.lineBlue;
                // The line colour is always written from the three stored components.
                props.setValue(448, new ByteState(lineRed, lineGreen, lineBlue));
                if (shape.props.contains(443) && (Boolean) shape.props.getValue(443)) {
                    props = shape.props;
                    int fillRed = this.fillRed;
                    int fillGreen = this.fillGreen;
                    int fillBlue = this.fillBlue;
                    props.setValue(385, new ByteState(fillRed, fillGreen, fillBlue));
                }
            }

            DocumentBuilder builder = context.builder;
            builder.currentContainer();
            builder.popContainer();
            builder.flushDeferred();
            if (!layoutSet)
                shape.remove();
            return;
        }
        if (type == 102) {
            // Closing the nested content ends suspension, so later words are again read as drawing
            // words.
            context.builder.closeNested();
            suspended = false;
            return;
        }
        super.finishElement();
    }

    @Override
    public final ElementResult createChildHandler(ElementNode activeElement) {
        return activeElement.getType() == 102 ? this : super.createChildHandler(activeElement);
    }

    @Override
    public final void beginElement(AttributeEvent event) {
        int type = currentFrame().element.getType();
        Drawing shape = this.shape;
        // Entering a type 102 child resets the formatting and reader state, clears properties 129
        // to 132 and, when no kind word set property 4155, uses kind 202, the same value the last
        // kind word gives.
        if (type == 102) {
            context.state.formatting.reset();
            ((ReaderState) reader.state).reset();
            shape.props.setValue(443, Boolean.FALSE);
            shape.props.setValue(129, 0);
            shape.props.setValue(131, 0);
            shape.props.setValue(130, 0);
            shape.props.setValue(132, 0);
            if (!shape.props.hasOwnValue(4155))
                shape.setShapeType(202);

            suspended = true;
            return;
        }
        // Any other element starts with property 443 false and 954 true, so later words can
        // override them.
        shape.props.setValue(443, Boolean.FALSE);
        shape.props.setValue(954, Boolean.TRUE);
    }
}
