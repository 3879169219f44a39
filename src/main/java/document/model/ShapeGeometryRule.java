package document.model;

import app.document.ShapeNode;

/**
 * Chooses a preset shape node for a layout context from one of two static tables. Each table is
 * indexed by the parent frame's index. The default table is used only for a top-level frame whose
 * document is missing or has its setting turned off; every other case uses the alternate table.
 */
public class ShapeGeometryRule extends StyleBase {
    public static final ShapeHelper defaultGeometry = new ShapeHelper(19);
    public static final ShapeHelper alternateGeometry = new ShapeHelper(19);

    static {
        // The default table fills indices 1, 33 and 41 with a null attribute node.
        defaultGeometry.setStyle(1, new ShapeNode(24, new WeightedSplitCell(12, (DoubleAttributeNode) null), null, null));
        defaultGeometry.setStyle(33, new ShapeNode(24, new WeightedSplitCell(0, (DoubleAttributeNode) null), null, null));
        defaultGeometry.setStyle(41, new ShapeNode(24, new WeightedSplitCell(1, (DoubleAttributeNode) null), null, null));

        // The alternate table fills only indices 1 and 33, each with Units.points(75.0).
        alternateGeometry.setStyle(1, new ShapeNode(24, new WeightedSplitCell(12, (DoubleAttributeNode) Units.points(75.0)), null, null));
        alternateGeometry.setStyle(33, new ShapeNode(24, new WeightedSplitCell(0, (DoubleAttributeNode) Units.points(75.0)), null, null));
    }

    public ShapeGeometryRule(LayoutContext2 context) {
        super(context);

        ParentFrame parent = context.parent;
        ShapeNode node;
        // Only a top-level frame (level 0 or below) looks at the document. Nested frames always
        // use the alternate table.
        if (parent.level <= 0) {
            Document document = ((XMLElementBase) parent.container).getDocument();
            if (null == document || !document.settings.isEnabled()) {
                node = defaultGeometry.getStyle(context.parent.index);
            } else {
                node = alternateGeometry.getStyle(context.parent.index);
            }
        } else {
            node = alternateGeometry.getStyle(context.parent.index);
        }
        // style holds the node found in the chosen table at the parent's index.
        style = node;
    }
}
