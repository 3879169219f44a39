/*
 * Evaluates a named reference in the context's field. It finds the named anchor, takes the text
 * between its edges, and returns that text as a number when it parses as one, or as a string
 * otherwise.
 */
package document.model;

public final class FieldValueResolver
implements Resolvable {
    public final AutoTextHandler context;
    public final String fieldName;

    public FieldValueResolver(AutoTextHandler autoTextHandler, String fieldName) {
        this.context = autoTextHandler;
        this.fieldName = fieldName;
    }

    @Override
    public final ValueBase evaluate(Cursor3 cursor) {
        // An unknown name becomes an error value. resolveStyle is then called a second time to get
        // the actual anchor.
        if (FieldUtils.resolveStyle(this.context.field, this.fieldName) == null) return ErrorValue.errorFor(this.fieldName);
        Anchor rangeSource = FieldUtils.resolveStyle(this.context.field, this.fieldName);
        Position start = rangeSource.getEdge(true);
        Position end = rangeSource.getEdge(false);
        String text;
        // A missing edge on either side gives empty text rather than an error.
        if (start != null && end != null) {
            ContentItem startItem = start.node;
            boolean startInclusive = start.inclusive;
            ContentItem endItem = end.node;
            boolean endInclusive = end.inclusive;
            AxisFlags axisFlags = new AxisFlags();
            axisFlags.enabled = true;
            text = RangeTextBuilder.build(new Box(startItem, startInclusive, endItem, endInclusive, null), axisFlags);
        } else {
            text = "";
        }
        AutoTextHandler handler = this.context;
        NumericValue numericValue = NodeFactory.parseFormulaNode(handler, text);
        if (numericValue != null) return numericValue;
        // When parsing fails, a field of type 34 still yields 0.0, so for that type non-numeric
        // text evaluates as zero.
        if (handler.field.getType() == 34) return new NumericValue(0.0);
        return new StringValue(text);
    }
}
