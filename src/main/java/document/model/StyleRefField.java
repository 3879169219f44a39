package document.model;

import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.Text;
import app.io.Values;
import java.util.HashMap;

/**
 * Field that looks up text formatted with a given style in the document.
 */
public final class StyleRefField extends FormulaField implements EscapeSink {
    /**
     * Each of these seven switches is recognised by isSwitch. Any other name returns 0.
     */
    public static final NameIndex switchNames = new NameIndex(new String[] { "\\l", "\\n", "\\s", "\\p", "\\r", "\\t", "\\w" });

    @Override
    public final int isSwitch(String sw) {
        switch (switchNames.indexOf(sw)) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                return 1;

            default:
                return 0;
        }
    }

    @Override
    public final LayoutBase evaluate() {
        ensureLoaded();
        // The style name is the text at argument 0. An empty or missing name gives an error text
        // instead of a lookup.
        String name = code.textAt(0, true, false);
        if (Text.hasText(name) == false)
            return new TextResult(this, "Error! No style name given.");
        GraphPass p = getGraphPass();
        Document doc = ((FieldBlock) FieldContext.current).getMainDocument();
        p.schedule(new DocumentTask(doc), 2);
        StyleSheet sheet = ((FieldBlock) FieldContext.current).getDocumentRoot().styles;
        StyleQuery q = new StyleQuery();
        q.cache = new HashMap<>();
        q.sheet = sheet;
        q.name = name;
        q.key = StyleKeys.INSTANCE.keyFor(name);
        // The name is split at the locale's list separator, so one argument can name several
        // styles. Each part gets its own key, stored at the same index in q.keys.
        q.names = Text.split(name, new String[] { Character.toString(NumberFormatter.getListSeparator()) });
        q.keys = new String[q.names.length];
        for (int i = 0; i < q.names.length; i++) {
            q.keys[i] = StyleKeys.INSTANCE.keyFor(q.names[i]);
        }
        q.level = NumberFormatter.parseLevel(name);
        // With arguments, strict matching is on unless \l is present. The query then resolves its
        // own options from this field.
        if (hasArguments()) {
            ensureLoaded();
            q.strictMatch = !code.matches("\\l");
            q.resolveFrom(this);
        } else {
            // Try a loose match first, then a strict one.
            q.strictMatch = false;
            if (q.find(((FieldBlock) FieldContext.current).getStyleRoot(), false, false) == null) {
                q.strictMatch = true;
                q.find(((FieldBlock) FieldContext.current).getStyleRoot(), true, false);
            }
        }
        StyleMatch match = q.result;
        // When no text of the named style is found, every switch gives this error text.
        if (match == null)
            return new TextResult(this, "Error! No text of specified style in document.");
        ensureLoaded();
        // The switches are tested in a fixed order: \n, \s, \r, \w, then \p. Only the first one
        // present decides the result.
        boolean numbered = code.matches("\\n");
        ShapeNode2 pn = (ShapeNode2) match.node;
        TokenKind kind = TokenKind.zeroKind;
        if (numbered) {
            ensureLoaded();
            // With \t, TokenKind.zeroKind is passed to the number helpers instead of null.
            boolean suppressNonNumeric = code.matches("\\t");
            TextPositionTracker f = BookmarkField2.resolveResult(null, pn);
            String result = BookmarkField2.normalizeNumber(f != null ?
                                                               LayoutUtils.getNumberText(f,
                                                                                         suppressNonNumeric ? kind :
                                                                                             null) :
                                                               null);
            return new Cursor2(this, result, true);
        } else {
            ensureLoaded();
            if (code.matches("\\s")) {
                NameIndex seps = BookmarkField2.escapeSequences;
                String result;
                // Without a right border, the \s result is normalizeNumber applied to an empty
                // string.
                if (!pn.hasRightBorder()) {
                    result = BookmarkField2.normalizeNumber("");
                } else {
                    ListLabel label = pn.getListLabel();
                    int first = -1;
                    int trailing = -1;
                    // Locate the first placeholder and how many template characters follow the last one.
                    for (int i = 0; i < label.format.getTemplate().getText().length(); i++) {
                        LabelFormat format = label.format;
                        if (LabelChars.isPlaceholder(format.getTemplate().getText().charAt(i))) {
                            if (first == -1)
                                first = i;
                            trailing = format.getTemplate().getText().length() - i - 1;
                        }
                    }
                    String text = Values.toText(label.value);
                    // The label value is trimmed at the front by first characters and at the end
                    // by trailing characters, so the prefix and suffix text of the template are
                    // removed.
                    if (first > 0)
                        text = Text.remove(0, first, text);
                    result = BookmarkField2.normalizeNumber(trailing > 0 ? Text.left(text.length() - trailing, text) : text);
                }
                return new Cursor2(this, result, true);
            } else {
                ensureLoaded();
                if (code.matches("\\r")) {
                    final ContainerNode pn2 = ((FieldBlock) FieldContext.current).getStyleRoot();
                    ensureLoaded();
                    boolean suppressNonNumeric = code.matches("\\t");
                    String result = BookmarkField2.resolveRelative(null, pn, pn2, suppressNonNumeric, null);
                    return new Cursor2(this, result, true);
                } else {
                    ensureLoaded();
                    if (code.matches("\\w")) {
                        ensureLoaded();
                        boolean suppressNonNumeric = code.matches("\\t");
                        TextPositionTracker f = BookmarkField2.resolveResult(null, pn);
                        String result = BookmarkField2.normalizeNumber(f != null ?
                                                                           LayoutUtils.getFullNumberText(f, 0,
                                                                                                         suppressNonNumeric ? kind :
                                                                                                             null,
                                                                                                         null) :
                                                                           null);
                        return new Cursor2(this, result, true);
                    } else {
                        ensureLoaded();
                        // \p gives "below" or "above" only when the field has no arguments.
                        // Otherwise it falls through to plain text.
                        if (code.matches("\\p") && !hasArguments()) {
                            String result = match.below ?
                                                "below" :
                                                "above";
                            return new Cursor2(this, result, true);
                        } else {
                            AxisFlags f = new AxisFlags();
                            f.includeNested = true;
                            f.includeMarkers = false;
                            int a = match.startIndex;
                            int b = match.endIndex;
                            String result = "";
                            int l = 0;
                            // A negative start or end index leaves the result empty. Min and max
                            // make the order of the two indices irrelevant.
                            if (a >= 0 && b >= 0) {
                                final int min = Math.min(a, b);
                                final int max = Math.max(a, b);
                                MergePosition start = pn.getFallbackRun().getRunAt(min);
                                MergePosition end = pn.getFallbackRun().getRunAt(max);
                                String text =
                                    Text.replaceChars(TextExtractor.extractText(new Box(start, true, end, true, null), f),
                                                      Text.DEFAULT_REPLACEMENT);
                                // Result text is limited to 256 characters.
                                result = (text.length() > 256) ?
                                             text.substring(0, 256) :
                                             text;
                                l = result.length();
                            }
                            // Only results shorter than 256 characters are wrapped, so a truncated
                            // text is never wrapped. An empty result may still be wrapped.
                            if (l < 256 && match.wrapped)
                                result = Text.wrap(result, StyleKey.wrapChars);
                            Cursor2 rs = new Cursor2(this, result, true);
                            // Priority 1 is set only on the plain-text result, not on the numbered
                            // or positional results.
                            rs.priority = 1;
                            return rs;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getArgumentCount() {
        // The field always reports two arguments, whatever the field code holds.
        return 2;
    }
}
