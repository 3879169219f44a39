/*
 * Builds shape data for elements of type 266. start creates a ShapeData numbered one past the
 * shapes already collected, and handleRecord fills it in. finish then moves four attributes to new
 * ids and adds the shape to the shared list. Since graphics is created only in start, start must
 * run first for each element.
 */
package document.model;

import app.io.NameIndex;

@SuppressWarnings("unchecked")
public final class PictureStreamHandler extends ElementResult implements AttributeSource {

    public static final NameIndex streamKeys;
    public ShapeData graphics;
    public ShapePropertyReader dataHandler;
    public CommonPropertyReader fallbackHandler;

    static {
        String[] keys = new String[2];
        keys[0] = "\\ipgp";
        keys[1] = "\\itap";
        streamKeys = new NameIndex(keys);
    }

    @Override
    public final StyleRef getStyleRef() {
        return this.graphics.getAttributes();
    }

    @Override
    public final PropertyCollection getProperties() {
        return null;
    }

    @Override
    public final void handleRecord(AttributeEvent pp) {
        // The "\ipgp" record sets groupId and "\itap" sets tableLevel. Any other record goes to
        // dataHandler, and to fallbackHandler only when dataHandler reports it unhandled.
        int keyIndex = streamKeys.indexOf(pp.readText());
        if (keyIndex != 0) {
            if (keyIndex != 1) {
                if (!this.dataHandler.handle(pp)) {
                    this.fallbackHandler.apply(pp);
                }
                return;
            }
            this.graphics.tableLevel = pp.readInt();
            return;
        }
        this.graphics.groupId = pp.readInt();
    }

    @Override
    public final void finish() {
        ElementNode element = getFrame().element;
        if (element.getType() != 266) {
            return;
        }
        ShapePosition.adjust(this.graphics.getAttributes());
        // Each move copies before it removes, so the value is read before its old id is cleared:
        // 1160 to 1592, 1150 to 1593, 1200 to 1594, 1220 to 1595.
        AttributeMap attributes = this.graphics.getAttributes();
        attributes.set(1592, attributes.get(1160));
        attributes.remove(1160);
        attributes = this.graphics.getAttributes();
        attributes.set(1593, attributes.get(1150));
        attributes.remove(1150);
        attributes = this.graphics.getAttributes();
        attributes.set(1594, attributes.get(1200));
        attributes.remove(1200);
        attributes = this.graphics.getAttributes();
        attributes.set(1595, attributes.get(1220));
        attributes.remove(1220);
        this.graphics.complete();
        context.state.shapes.add(this.graphics);
    }

    @Override
    public final ElementResult select(ElementNode node) {

        if (node.getType() != 266) {
            return null;
        }

        return this;
    }

    @Override
    public final void start(AttributeEvent pp) {

        ElementNode probe = getFrame().element;
        int type = probe.getType();
        if (type != 266) {
            return;
        }

        // With three shapes already collected, the new shape gets id 4.
        int idVal = context.state.shapes.items.count + 1;
        this.graphics = new ShapeData(idVal);
    }

    public PictureStreamHandler(ParseContext context, int baseRecType) {
        super(context, baseRecType);
    }
}
