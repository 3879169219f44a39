/*
 * Builds a shared table of default styles once, when the class loads, filling slots 1, 33, 35 to
 * 40 and 41 with shape nodes of type 24. Slots 33 to 41 also carry a FontSpec. The six slots 35 to
 * 40 take their second value from Units.presets in order, and slot 41 uses a scaled 95.0 instead
 * of 20.0.
 */
package document.model;

import app.document.ShapeNode;
import app.font.FontSpec;

public final class TableStyleDefaults extends StyleBase
{
    public static final ShapeHelper styleTable;
    
    public TableStyleDefaults(final LayoutContext2 context) {
        super(context);
    }
    
    static {
        styleTable = new ShapeHelper(19);
        TableStyleDefaults.styleTable.setStyle(1, new ShapeNode(24, null, null, null));
        TableStyleDefaults.styleTable.setStyle(33, new ShapeNode(24, null, new FontSpec(0, 0, Units.scale(20.0)), null));
        // Slot 35 + i pairs with presets[i], so presets needs at least six entries.
        for (int i = 0; i < 6; ++i) {
            TableStyleDefaults.styleTable.setStyle(35 + i, new ShapeNode(24, null, new FontSpec(0, Units.presets[i], Units.scale(20.0)), null));
        }
        TableStyleDefaults.styleTable.setStyle(41, new ShapeNode(24, null, new FontSpec(0, 0, Units.scale(95.0)), null));
    }
}
