package document.model;

/**
 * Evaluates a named field to a number when its range text parses as one, otherwise to text.
 */
public final class FieldValueResolver
implements Resolvable {
    public final AutoTextHandler context;
    public final String fieldName;

    public FieldValueResolver(AutoTextHandler autoTextHandler, String string) {
        this.context = autoTextHandler;
        this.fieldName = string;
    }

    @Override
    public final ValueBase evaluate(Cursor3 cursor3) {
        // Returns an error value naming the field when it cannot be resolved; the lookup is
        // repeated on the next line rather than cached.
        if (NumberUtils.resolveStyle(this.context.field, this.fieldName) == null) return ErrorValue.of(this.fieldName);
        RangeSource rangeSource = NumberUtils.resolveStyle(this.context.field, this.fieldName);
        PathBuilder pathBuilder = rangeSource.getBoundary(true);
        PathBuilder endBuilder = rangeSource.getBoundary(false);
        String text;
        // Text is taken only when both boundaries exist; otherwise the empty string flows into
        // numeric parsing below.
        if (pathBuilder != null && endBuilder != null) {
            ContentItem startItem = (ContentItem)pathBuilder.data;
            boolean bl = pathBuilder.flag;
            ContentItem contentItem = (ContentItem)endBuilder.data;
            boolean bl2 = endBuilder.flag;
            AxisFlags axisFlags = new AxisFlags();
            axisFlags.enabled = true;
            text = RangeTextBuilder.build(new Box(startItem, bl, contentItem, bl2, null), axisFlags);
        } else {
            text = "";
        }
        AutoTextHandler handler = this.context;
        NumericValue numericValue = LayoutHelper.parseFormulaNode(handler, text);
        if (numericValue != null) return numericValue;
        // Field type 34 turns unparsable text into zero instead of a string value.
        if (handler.field.getType() == 34) return new NumericValue(0.0);
        return new StringValue(text);
    }
}
