/*
 * Style base built from layout settings, sharing one static ShapeHelper whose style 1 is preset to
 * a ShapeNode made with 24.
 */
package document.model;

import app.document.ShapeNode;

public final class ListDefaults extends StyleBase {

    public ListDefaults(LayoutContext2 settings) {
        super(settings);
    }

    public static final ShapeHelper defaultAttrs;

    static {
        defaultAttrs = new ShapeHelper(19);
        defaultAttrs.setStyle(1, new ShapeNode(24, null, null, null));
    }
}
