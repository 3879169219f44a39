/*
 * Writes four expressions as one space-separated line and leaves out trailing ones that earlier
 * ones already cover. appendTo compares pairs with canCollapse to choose how many operands to
 * emit, gathers them in a list, then writes each one with a single space between them.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Expression list with 4 elements, written space-separated.
 */
public final class ExpressionList extends ExpressionGroup {

    public Expression first;
    public Expression second;
    public Expression third;
    public Expression fourth;

    @Override
    public final void appendTo(StringBuilder sb) {
        ArrayList list = new ArrayList();
        Expression top = first;
        Expression right = second;
        // The locals name the slots top, right, bottom and left, in field order first through
        // fourth.
        boolean firstMatchesSecond = top.canCollapse(right);
        Expression left = fourth;
        Expression bottom = third;
        // Collapse into fewer operands when adjacent expressions are compatible.
        if (firstMatchesSecond && top.canCollapse(bottom) && top.canCollapse(left)) {
            // A single operand when top collapses with all three of the others.
            ListUtil.append(list, top);
        } else if (top.canCollapse(bottom) && right.canCollapse(left)) {
            // Two operands when top matches bottom and right matches left.
            ListUtil.append(list, top);
            ListUtil.append(list, right);
        } else if (right.canCollapse(left)) {
            // Three operands when only right matches left; otherwise the else branch writes all
            // four.
            ListUtil.append(list, top);
            ListUtil.append(list, right);
            ListUtil.append(list, bottom);
        } else {
            ListUtil.append(list, top);
            ListUtil.append(list, right);
            ListUtil.append(list, bottom);
            ListUtil.append(list, left);
        }

        // leading stops the separator before the first item, so the output has no leading space.
        boolean leading = true;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Expression item = (Expression) it.next();
            if (!leading) {
                sb.append(" ");
            }
            item.writeTo(sb);
            leading = false;
        }
    }

    public ExpressionList(ArgumentSet args) {
        super(args);
    }
}
