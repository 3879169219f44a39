/*
 * Implements several field types in one class, chosen by the kind fixed at construction, for
 * getStyle, getSourceRange and createNode. Most createNode cases fetch the main document of the
 * current FieldBlock from ContextHolder.current and read or update values on its listener. Cases
 * that accept a label write it to the listener before reading the value back. Other cases evaluate
 * conditions, format form-field numbers, resolve merge numbers, build fixed labels or write HTML.
 * Any kind without a case in a method, such as 6 in createNode, uses the FormulaField behaviour.
 */
package document.model;

import app.io.CharProperties;
import app.io.Locales;
import app.io.NumberFormatter;
import app.io.Settings;
import app.io.Text;
import docx.writer.FormatSpec;

/**
 * A FormulaField whose getStyle, getSourceRange and createNode results depend on the kind given to
 * the constructor. Kinds without a case of their own fall through to FormulaField.
 */
public final class TypedField extends FormulaField {
    /**
     * Shared TokenKind instances, each built from the number in its name.
     */
    public static final TokenKind kindEight = new TokenKind(8);
    public static final TokenKind kindNine = new TokenKind(9);
    public static final TokenKind kindEleven = new TokenKind(11);
    public static final TokenKind kindFourteen = new TokenKind(14);
    public static final TokenKind kindFifteen = new TokenKind(15);
    public static final TokenKind kindSixteen = new TokenKind(16);
    public static final TokenKind kindSeventeen = new TokenKind(17);
    public static final TokenKind kindEighteen = new TokenKind(18);
    public static final TokenKind kindTwenty = new TokenKind(20);
    public static final TokenKind kindTwentyTwo = new TokenKind(22);
    public static final TokenKind kindTwentyFour = new TokenKind(24);

    // Field type; selects the branch taken in each overridden method.
    public final int kind;

    /**
     * The kind cannot change after construction, so each method takes the same branch for the
     * field's whole life.
     */
    public TypedField(int kind) {
        this.kind = kind;
    }

    // Takes the label of the field code, or else the document's stored text, and stores the result back.
    public static String resolveText(Document document, FieldCode fieldCode) {
        // The label of the field code takes precedence; the listener's stored text is used only
        // when there is no label.
        String text = fieldCode.getLabel();
        if (text == null) {
            BannerClickListener listener = document.listener;
            // Stored text counts only when Text.hasText accepts it; otherwise the result is null.
            if (Text.hasText(listener.getText()))
                text = listener.getText();
            else {
                document.getFormatContext();
                text = null;
            }
        }
        // Any non-null result is written back to the listener, so a label replaces the stored text
        // for later reads.
        if (text != null)
            document.listener.setText(text);
        return text;
    }

    @Override
    public StyledNode getStyle() {
        switch (kind) {
            // Finds the context of the current block and counts the entries after its owner's
            // head. For head, a, b, the count is 2, so sections.get(2) is returned. A missing
            // context or owner leaves index at -1 and returns null, while an empty list gives
            // section 0.
            case 27:
                {
                    AbstractNode delegate = getGraphPass().delegate;
                    FieldBlock block = (FieldBlock) ContextHolder.current;
                    Context2 ctx = delegate.findContext(block);
                    int index = -1;
                    if (ctx != null) {
                        LayoutBase owner = ctx.getOwner();
                        if (owner != null) {
                            LinkedEntry entry = (LinkedEntry) owner.head.next;
                            index = 0;
                            for (; entry != null; entry = (LinkedEntry) entry.next)
                                index++;
                        }
                    }
                    return index >= 0 ? block.getMainDocument().getSections().get(index) : null;
                }
            default:
                return super.getStyle();
        }
    }

    @Override
    public Box getSourceRange() {
        switch (kind) {
            // Kind 12 takes its range from a single-line text helper.
            case 12:
                return LayoutHelper.getSingleLineText(this);
            // Kind 19 builds a zero-length range at a merge position holding the form field's
            // value; with no form field result, the range is null.
            case 19:
                {
                    Box range;
                    FormTextField field = ((FieldBlock) ContextHolder.current).findFieldResult();
                    if (field == null)
                        range = null;
                    else {
                        Document document = ((FieldBlock) ContextHolder.current).getMainDocument();
                        String value = field.getValueText();
                        // Any character of char type 10 in the value makes the whole call throw
                        // instead of returning a range.
                        for (int i = 0; i < value.length(); i++) {
                            if (CharProperties.getCharType(value.charAt(i), 0) == 10)
                                throw new IllegalArgumentException(
                                    "A single-line text was expected.\r\nParameter name: text");
                        }
                        document.getFormatContext();
                        MergePosition position =
                            new MergePosition(document, value,
                                              LayoutUtils.makeRange((FieldBlock) ContextHolder.current, 1));
                        // Start and end are the same position object.
                        range = new Box(position, position);
                    }
                    return range;
                }
            case 21:
                ensureParsed();
                // Kind 21 uses the second result of the parsed code (index 1) as its range.
                Box r = Boxes.of(code.getResultAt(1));
                return r;
            default:
                return super.getSourceRange();
        }
    }

    @Override
    public AbstractNode createNode() {
        // These locals are used only by kind 20.
        ExpressionField exprField = null;
        Cursor2 f = null;
        Object exField = null;
        switch (kind) {
            case 0:
                {
                    // Kind 0 returns resolveText's result for the parsed code, which may be null
                    // when neither a label nor stored text exists.
                    Document doc = ((FieldBlock) ContextHolder.current).getMainDocument();
                    ensureParsed();
                    String author = resolveText(doc, code);
                    return new Cursor2(this, author, true);
                }
            case 1:
                {
                    Document doc = ((FieldBlock) ContextHolder.current).getMainDocument();
                    ensureParsed();
                    FieldCode comment = code;
                    BannerClickListener listener = doc.listener;
                    {
                        String label = comment.getLabel();
                        if (label != null)
                            listener.property("Comments").set(label);
                    }
                    String text = listener.getComment();
                    return new Cursor2(this, text, true);
                }
            case 2:
                {
                    // Kind 2 wraps the listener's offset as a number result.
                    int offset = ((FieldBlock) ContextHolder.current).getMainDocument().listener.getOffset();
                    NumberResult number = new NumberResult(offset);
                    return new Cursor2(this, number);
                }
            // Kind 3 follows the same set-then-read pattern with the listener's title.
            case 3:
                {
                    Document doc = ((FieldBlock) ContextHolder.current).getMainDocument();
                    ensureParsed();
                    FieldCode comment = code;
                    BannerClickListener listener = doc.listener;
                    {
                        String label = comment.getLabel();
                        if (label != null)
                            listener.setTitle(label);
                    }
                    String text = listener.getTitle();
                    return new Cursor2(this, text, true);
                }
            case 4:
                {
                    // Kind 4 returns the listener's file name as text.
                    String fileName = ((FieldBlock) ContextHolder.current).getMainDocument().listener.getFileName();
                    return new Cursor2(this, fileName, true);
                }
            case 5:
                {
                    // Kinds 5, 7 and 8 each wrap one listener count as a NumberResult.
                    int pageCount = ((FieldBlock) ContextHolder.current).getMainDocument().listener.getPageCount();
                    NumberResult number = new NumberResult(pageCount);
                    return new Cursor2(this, number);
                }
            case 7:
                {
                    int lineCount = ((FieldBlock) ContextHolder.current).getMainDocument().listener.getLineCount();
                    NumberResult number = new NumberResult(lineCount);
                    return new Cursor2(this, number);
                }
            case 8:
                {
                    int v = ((FieldBlock) ContextHolder.current).getMainDocument().listener.getCharCount();
                    NumberResult number = new NumberResult(v);
                    return new Cursor2(this, number);
                }
            // Kind 9 follows the set-then-read pattern with setDate and getDate.
            case 9:
                {
                    Document doc = ((FieldBlock) ContextHolder.current).getMainDocument();
                    ensureParsed();
                    FieldCode comment = code;
                    BannerClickListener cmt = doc.listener;
                    {
                        String label = comment.getLabel();
                        if (label != null)
                            cmt.setDate(label);
                    }
                    String text = cmt.getDate();
                    return new Cursor2(this, text, true);
                }
            // Kind 10 follows the set-then-read pattern with setSubject and getSubject.
            case 10:
                {
                    Document doc = ((FieldBlock) ContextHolder.current).getMainDocument();
                    ensureParsed();
                    FieldCode comment = code;
                    BannerClickListener cmt = doc.listener;
                    {
                        String label = comment.getLabel();
                        if (label != null)
                            cmt.setSubject(label);
                    }
                    String text = cmt.getSubject();
                    return new Cursor2(this, text, true);
                }
            // Kind 14 evaluates a condition over the parsed code. Results for which isTypeSeven is
            // true become a TextResult of their string; all others become a Cursor2 holding the
            // value.
            case 14:
                {
                    ensureParsed();
                    FieldCode formulaField = code;
                    SpanSplitter splitter = new SpanSplitter();
                    splitter.spans = formulaField;
                    ValueBase r = ConditionEvaluator.evaluate(this, splitter);
                    LayoutBase c;
                    if (!r.isTypeSeven()) {
                        c = new Cursor2(this, r);
                    } else {
                        String conditionResult = r.getString();
                        c = new TextResult(this, conditionResult);
                    }
                    return c;
                }
            // Kind 20 returns null when there is no form field result or when its field type is
            // not 3, 4 or 5.
            case 20:
                {
                    FormTextField field = ((FieldBlock) ContextHolder.current).findFieldResult();
                    if (field != null) {
                        int i = field.fieldData.getFieldType();
                        if (i != 3 && i != 4) {
                            if (i == 5) {
                                // For field type 5, the context node's source is taken only if it
                                // is an ExpressionField. Otherwise exField stays null and the cast
                                // assigns null to exprField.
                                LayoutNode root = this.context.node;
                                if (root != null) {
                                    FormulaField source = root.source;
                                    if (ExpressionField.class.isInstance(source))
                                        exField = source;
                                    exprField = (ExpressionField) exField;
                                    exField = exprField;
                                }
                                ensureParsed();
                                // The first argument's text is the fallback value when there is no
                                // expression or when the expression yields nothing usable.
                                String resolved = this.code.textAt(0, true, true);
                                double evaluated = Double.NaN;
                                if (exField != null) {
                                    // A numeric value is used directly, text replaces the
                                    // fallback, and an error value resets it to the form field's
                                    // empty value.
                                    ValueBase value = exprField.getValue();
                                    if (value instanceof NumericValue)
                                        evaluated = ((NumericValue) value).value;
                                    else if (value instanceof TextValue)
                                        resolved = ((TextValue) value).text;
                                    else if (value instanceof ErrorValue)
                                        resolved = FormTextField.emptyValue;
                                }
                                // Without a numeric value, the text is parsed. If parsing also
                                // gives NaN, the text is returned unformatted.
                                if (Double.isNaN(evaluated))
                                    evaluated = NumberFormatter.parseNumber(resolved);
                                if (!Double.isNaN(evaluated)) {
                                    ((FieldBlock) ContextHolder.current).getMainDocument().getFormatContext();
                                    String locale = (String) field.fieldData.getProperty(21150);
                                    FormatSpec parser = NumberFormatter.Format70Parser;
                                    // A number is formatted with the locale named by the field
                                    // data property and default settings.
                                    resolved = NumberFormatter.format(
                                        evaluated,
                                        Locales.get(locale),
                                        true,
                                        Settings.DEFAULT).getText();
                                }
                                f = new Cursor2(this, resolved, false);
                                exField = f;
                            }
                        } else {
                            // Field types 3 and 4 return the first result of the parsed code
                            // unchanged.
                            ensureParsed();
                            LazyText temp = code.getResultAt(0);
                            f = new Cursor2(this, temp, false);
                            exField = f;
                        }
                    }
                    return f;
                }
            case 22:
                {
                    // Kind 22 returns an error node when the resolver has no number; otherwise it
                    // clears the field state before returning the number.
                    NumberResult r = this.getGraphPass().resolver.resolve(this);
                    if (r == null)
                        return LayoutUtils.makeErrorNode(this, "\u00abMerge Record #\u00bb");
                    else {
                        LayoutUtils.clearFieldState(this, null, false);
                        return new Cursor2(this, r);
                    }
                }
            case 23:
                {
                    // Kind 23 mirrors kind 22 with its own error label.
                    NumberResult r = this.getGraphPass().resolver.resolve(this);
                    if (r == null)
                        return LayoutUtils.makeErrorNode(this, "\u00abMerge Sequence #\u00bb");
                    else {
                        LayoutUtils.clearFieldState(this, null, false);
                        return new Cursor2(this, r);
                    }
                }
            // Kinds 24 and 25 always produce fixed labels and read nothing from the document.
            case 24:
                return LayoutUtils.makeLabel(this, "\u00abNext Record\u00bb");
            case 25:
                return LayoutUtils.makeLabel(this, "\u00abNext Record If\u00bb");
            // Kind 29 delegates output to an HTML tag writer for this field.
            case 29:
                return new HtmlTagWriter(this).write();
        }

        // Reached only for kinds without a case above, because every case returns.
        return super.createNode();
    }
}
