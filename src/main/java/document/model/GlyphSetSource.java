/*
 * Resolves formatting items by code, picking a source by variant: items come from the FontSpec in
 * node.extra for variants 0 and 2, optional items from node.target for variants 0 and 1, and all
 * other cases go to the superclass. The boolean constructor sets variant 2 and builds its own node
 * from the format code of state.parent, choosing the mark spacing, font and table type by that
 * code.
 */
package document.model;

import app.document.ShapeNode;
import text.FontSpec;

public final class GlyphSetSource extends StyleBase
{
    public GlyphSetSource(LayoutContext2 state, int variant)
    {
        super(state);

        this.variant = variant;
    }

    @Override
    public LevelFormat getItem(int code)
    {
        // Variant 1 and any unknown variant use the superclass lookup.
        switch (variant)
        {
            case 0:
                return select(code, (LevelFormat[]) ((FontSpec) node.extra).contexts);
            case 2:
                return select(code, (LevelFormat[]) ((FontSpec) node.extra).contexts);
        }

        return super.getItem(code);
    }

    @Override
    public LevelFormat getOptionalItem(int code)
    {
        // Variant 2 falls through to the superclass here, unlike in getItem.
        switch (variant)
        {
            case 0:
                return select(code, (LevelFormat[]) node.target.contexts);
            case 1:
                return select(code, (LevelFormat[]) node.target.contexts);
        }

        return super.getOptionalItem(code);
    }

    public final int variant;

    public static final int[] FONT_CODES = {3, 8, 10, 11, 9, 1, 7, 4, 2};

    public GlyphSetSource(LayoutContext2 state, boolean embedded)
    {
        super(state);

        variant = 2;

        FormatInfo formatInfo = state.parent;

        int code = formatInfo.code;
        boolean indentationValue = formatInfo.extra > 0;

        FormatTables.validate(code);

        // The default spacing comes from the table by groups of eight codes: code 9 uses entry (9
        // - 1) / 8 = 1; FormatTables.validate runs on the code first.
        TimeMarkSet spacing = FormatTables.MARK_SETS[(code - 1) / 8];

        switch (code)
        {
            case 33:
                // Code 33 picks 92.5 when formatInfo.extra is positive and 50.0 otherwise; codes
                // 34 to 40 replace the table entry with fixed sets.
                if (indentationValue)
                    spacing = new TimeMarkSet(0, (DoubleAttributeNode) Units.create(92.5));
                else
                    spacing = new TimeMarkSet(0, (DoubleAttributeNode) Units.create(50.0));

                break;
            case 34:
                spacing = new TimeMarkSet(Units.CODES, Units.CONTEXTS);

                break;
            case 35:
                spacing = new TimeMarkSet(4, (DoubleAttributeNode) Units.create(50.0));

                break;
            case 36:
                spacing = new TimeMarkSet(5, (DoubleAttributeNode) Units.create(50.0));

                break;
            case 37:
                spacing = new TimeMarkSet(6, (DoubleAttributeNode) Units.create(50.0));

                break;
            case 38:
                spacing = new TimeMarkSet(7, (DoubleAttributeNode) Units.create(50.0));

                break;
            case 39:
                spacing = new TimeMarkSet(8, (DoubleAttributeNode) Units.create(50.0));

                break;
            case 40:
                spacing = new TimeMarkSet(9, (DoubleAttributeNode) Units.create(50.0));

                break;
        }

        FormatInfo format = state.parent;

        FontSpec fontSpec = FormatTables.fontFor(format.code, embedded);

        int formatCode = format.code;

        // Validated again before indexing TABLE_TYPES with the same (code - 1) / 8 grouping.
        FormatTables.validate(formatCode);

        TableType tableType = FormatTables.TABLE_TYPES[(formatCode - 1) / 8];

        node = new ShapeNode(24, spacing, fontSpec, tableType);
    }
}
