/*
 * Finds where a row sits among rows of its own point type and turns that position into a value
 * chosen by kind. countMatches expands the offset point's iterators over the context, takes the
 * first row, builds a selector from that row's type, expands again from that row and returns its
 * position counted from the end when left is true, or from the start otherwise. Kind 0 counts from
 * the end, kinds 1 and 2 test for an odd or even position, and any other kind counts from the
 * start.
 */
package document.model;

import app.io.Node2;

import java.util.ArrayList;

public final class ElementIndex extends ElementWrapper
{
    public final int kind;

    public ElementIndex(CompiledForms parser, Node2 source, ShapeExporter helper, int type) { super(parser, source, helper); this.kind = type; }

    @Override public final int computeValue()
    {
        switch (kind)
        {
            case 0 -> { return countMatches(true); }
            case 1 ->
            {
                final int total = countMatches(false);
                // Position 3 gives 1 for kind 1 and 0 for kind 2; position 0 gives 0 for both.
                return (total != 0 && total % 2 == 1) ? 1 : 0;
            }
            case 2 ->
            {
                final int total = countMatches(false);
                return (total != 0 && total % 2 == 0) ? 1 : 0;
            }
        }

        return countMatches(false);
    }

    public final int countMatches(boolean left)
    {
        final ShapeHelper val = offsetPoint;
        final ArrayList<Node2> rows = val.expandIterators(context, sourceMap);
        // No rows means no position.
        if (rows.size() == 0)
            return 0;

        final Node2 baseRow = rows.get(0);
        final ShapeExporter help = new ShapeExporter(1);

        help.context = new int[] { 8, 2 };
        help.buffer = new boolean[] { false, true };

        // maps the point type of the first row to the matching selector code
        final int pointKind = switch (baseRow.getType())
        {
            case 0 -> 1;
            case 1 -> 2;
            case 2 -> 3;
            case 3 -> 7;
            case 4 -> 8;
            case 5 -> 9;
            default -> throw new IllegalStateException("Unexpected point type.");
        };
        help.source = new int[] { 0, pointKind };
        help.style = new int[] { 1, 1 };
        help.bounds = new int[] { 1, 1 };
        help.position = new int[] { 0, 0 };

        final ArrayList<Node2> nodes = val.expandIterators(help, baseRow);
        if (nodes.size() == 0)
            return 0;

        // Matches by identity; if the first row is not among the expanded nodes the result is 0.
        for (int i = 0; i < nodes.size(); i++)
        {
            if (nodes.get(i) == baseRow)
            {
                // With 5 nodes and the row at i = 1, left gives 4 and otherwise 2.
                if (left)
                    return nodes.size() - i;
                else
                    return i + 1;
            }
        }

        return 0;
    }
}
