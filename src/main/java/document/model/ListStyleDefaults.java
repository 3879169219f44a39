/*
 * Builds, at class load, a static ShapeHelper created with 19 that holds preset ShapeNode styles
 * keyed by index. The indices come in groups of three: 1–3, 9–11, 17–19, 25–27, 33–35 and 41–43.
 * Within a group the first entry is usually sized Units.points(25.0), the second
 * Units.points(5.0), and the third uses Units.unitTable. Groups differ in spacing rule, in
 * FontSpec's first argument and in TableType.
 */
package document.model;

import app.document.ShapeNode;
import style.FontSpec;

/**
 * Preset entries keyed by index.
 */
public final class ListStyleDefaults extends StyleBase {

    public static final ShapeHelper styles = new ShapeHelper(19);

    static {
        styles.setStyle(1, new ShapeNode(24, new SpacingRule(12, (DoubleAttributeNode) null),
                new FontSpec(0, 0, Units.points(25.0)), null));

        styles.setStyle(2, new ShapeNode(24, new SpacingRule(12, (DoubleAttributeNode) null),
                new FontSpec(0, 0, Units.points(5.0)), null));

        // table is assigned inside the index 3 expression and reused by later entries, so entry 3
        // must stay ahead of 11, 19, 27, 35 and 43.
        int[] table;
        styles.setStyle(3, new ShapeNode(24, new SpacingRule(12, (DoubleAttributeNode) null),
                new FontSpec(0, table = Units.unitTable, Units.convert(25.0)), null));

        // Entries 9–11 repeat 1–3 and add TableType(0).
        styles.setStyle(9, new ShapeNode(24, new SpacingRule(12, (DoubleAttributeNode) null),
                new FontSpec(0, 0, Units.points(25.0)), new TableType(0)));

        styles.setStyle(10, new ShapeNode(24, new SpacingRule(12, (DoubleAttributeNode) null),
                new FontSpec(0, 0, Units.points(5.0)), new TableType(0)));

        styles.setStyle(11, new ShapeNode(24, new SpacingRule(12, (DoubleAttributeNode) null),
                new FontSpec(0, table, Units.points(25.0)), new TableType(0)));

        // From 17 on, the spacing rule is null and FontSpec's first argument is 2; TableType is 1
        // here and 2 for 25–27.
        styles.setStyle(17, new ShapeNode(24, null,
                new FontSpec(2, 0, Units.points(25.0)), new TableType(1)));

        styles.setStyle(18, new ShapeNode(24, null,
                new FontSpec(2, 0, Units.points(5.0)), new TableType(1)));

        styles.setStyle(19, new ShapeNode(24, null,
                new FontSpec(2, table, Units.points(25.0)), new TableType(1)));

        styles.setStyle(25, new ShapeNode(24, null,
                new FontSpec(2, 0, Units.points(25.0)), new TableType(2)));

        styles.setStyle(26, new ShapeNode(24, null,
                new FontSpec(2, 0, Units.points(5.0)), new TableType(2)));

        styles.setStyle(27, new ShapeNode(24, null,
                new FontSpec(2, table, Units.points(25.0)), new TableType(2)));

        // 33–35 carry no table type. 33 and 34 are identical, and 35 swaps the spacing for one
        // built from the unit table and 25 points.
        styles.setStyle(33, new ShapeNode(24, new SpacingRule(0, (DoubleAttributeNode) null),
                new FontSpec(0, 1, null), null));

        styles.setStyle(34, new ShapeNode(24, new SpacingRule(0, (DoubleAttributeNode) null),
                new FontSpec(0, 1, null), null));

        styles.setStyle(35, new ShapeNode(24, new SpacingRule(table, Units.points(25.0)),
                new FontSpec(0, 1, null), null));

        // 41–43 repeat 25–27 except 42, whose FontSpec takes 1 and no size.
        styles.setStyle(41, new ShapeNode(24, null,
                new FontSpec(2, 0, Units.points(25.0)), new TableType(2)));

        styles.setStyle(42, new ShapeNode(24, null,
                new FontSpec(2, 1, null), new TableType(2)));

        styles.setStyle(43, new ShapeNode(24, null,
                new FontSpec(2, table, Units.points(25.0)), new TableType(2)));
    }

    public ListStyleDefaults(ContextHolder context) {
        super(context);
    }

}
