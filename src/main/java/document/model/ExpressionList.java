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
        Expression expression2 = first;
        Expression expression3 = second;
        boolean firstMatchesSecond = expression2.canCollapse(expression3);
        Expression expression = fourth;
        Expression expression4 = third;
        // Collapse into fewer operands when adjacent expressions are compatible.
        if (firstMatchesSecond && expression2.canCollapse(expression4) && expression2.canCollapse(expression)) {
            ListUtil.append(list, expression2);
        } else if (expression2.canCollapse(expression4) && expression3.canCollapse(expression)) {
            ListUtil.append(list, expression2);
            ListUtil.append(list, expression3);
        } else if (expression3.canCollapse(expression)) {
            ListUtil.append(list, expression2);
            ListUtil.append(list, expression3);
            ListUtil.append(list, expression4);
        } else {
            ListUtil.append(list, expression2);
            ListUtil.append(list, expression3);
            ListUtil.append(list, expression4);
            ListUtil.append(list, expression);
        }

        boolean first2 = true;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Expression expression7 = (Expression) it.next();
            if (!first2) {
                sb.append(" ");
            }
            expression7.writeTo(sb);
            first2 = false;
        }
    }

    public ExpressionList(ArgumentSet args) {
        super(args);
    }
}
