/*
 * Evaluates a style-reference field. It reads a style name from the first argument and builds a
 * StyleQuery holding a key for the whole name and one for each list-separated part. It finds a
 * matching paragraph, either through resolveFrom when arguments exist or by a loose then strict
 * search from the style root. The switches are tested in a fixed order: \n, \s, \r, \w, \p, and
 * otherwise the matched text. The first one present decides the result, which is number text,
 * "above"/"below", or the matched text capped at 256 characters. Every read of code is preceded by
 * ensureLoaded.
 */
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
     * The seven names whose index in this table is checked by isSwitch; the order matters only in
     * that indices 0 to 6 cover all of them.
     */
    public static final NameIndex switchNames = new NameIndex(new String[] { "\\l", "\\n", "\\s", "\\p", "\\r", "\\t", "\\w" });

    @Override
    public final int isSwitch(String name) {
        // Every listed name is a switch (1); any index outside 0 to 6 yields 0.
        switch (switchNames.indexOf(name)) {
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
        String name = code.textAt(0, true, false);
        // A missing or blank style name stops evaluation with an error text result before any
        // query is built.
        if (Text.hasText(name) == false)
            return new TextResult(this, "Error! No style name given.");
        GraphPass pass = getGraphPass();
        Document doc = ((FieldBlock) FieldContext.current).getMainDocument();
        // The main document is scheduled on the graph pass before the style sheet is read and the
        // query is run.
        pass.schedule(new DocumentTask(doc), 2);
        StyleSheet sheet = ((FieldBlock) FieldContext.current).getDocumentRoot().styles;
        StyleQuery query = new StyleQuery();
        query.cache = new HashMap<>();
        query.sheet = sheet;
        query.name = name;
        // The key for the full, unsplit name; the per-part keys below are kept separately.
        query.key = StyleKeys.INSTANCE.keyFor(name);
        // The name is split at the locale's list separator, so one argument can name several
        // styles. Each part gets its own key, stored at the same index in query.keys.
        query.names = Text.split(name, new String[] { Character.toString(NumberFormatter.getListSeparator()) });
        query.keys = new String[query.names.length];
        for (int i = 0; i < query.names.length; i++) {
            query.keys[i] = StyleKeys.INSTANCE.keyFor(query.names[i]);
        }
        // The level is parsed from the full name, not from any one split part.
        query.level = NumberFormatter.parseLevel(name);
        if (hasArguments()) {
            ensureLoaded();
            // With arguments present, matching is strict unless \l is given, and the query
            // resolves itself from this field.
            query.strictMatch = !code.matches("\\l");
            query.resolveFrom(this);
        } else {
            // Try a loose match first, then a strict one.
            query.strictMatch = false;
            // Without arguments, a non-strict find runs first. The strict find runs only when that
            // returns null, and the result is then read from query.result either way.
            if (query.find(((FieldBlock) FieldContext.current).getStyleRoot(), false, false) == null) {
                query.strictMatch = true;
                query.find(((FieldBlock) FieldContext.current).getStyleRoot(), true, false);
            }
        }
        StyleMatch match = query.result;
        // No matching paragraph gives an error text result, so the code below can assume match and
        // match.node are set.
        if (match == null)
            return new TextResult(this, "Error! No text of specified style in document.");
        ensureLoaded();
        // Because \n is tested first, it wins over \s, \r, \w and \p when several are present.
        boolean numbered = code.matches("\\n");
        ShapeNode2 paragraph = (ShapeNode2) match.node;
        TokenKind kind = TokenKind.zeroKind;
        if (numbered) {
            ensureLoaded();
            // With \t, zeroKind is passed to the number text lookup; without it, null is passed.
            boolean suppressNonNumeric = code.matches("\\t");
            TextPositionTracker tracker = BookmarkField2.resolveResult(null, paragraph);
            String result = BookmarkField2.normalizeNumber(tracker != null ?
                                                               LayoutUtils.getNumberText(tracker,
                                                                                         suppressNonNumeric ? kind :
                                                                                             null) :
                                                               null);
            return new Cursor2(this, result, true);
        } else {
            ensureLoaded();
            if (code.matches("\\s")) {
                NameIndex escapes = BookmarkField2.escapeSequences;
                String result;
                // A paragraph without a right border yields the normalized empty string instead of
                // a label.
                if (!paragraph.hasRightBorder()) {
                    result = BookmarkField2.normalizeNumber("");
                } else {
                    ListLabel label = paragraph.getListLabel();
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
                    // Cuts only when first > 0; a placeholder at index 0 leaves nothing to strip
                    // at the front.
                    if (first > 0)
                        text = Text.remove(0, first, text);
                    // Keeps text.length() - trailing characters when trailing > 0; with the
                    // example above, a 5-character label text keeps 3.
                    result = BookmarkField2.normalizeNumber(trailing > 0 ? Text.left(text.length() - trailing, text) : text);
                }
                return new Cursor2(this, result, true);
            } else {
                ensureLoaded();
                if (code.matches("\\r")) {
                    // The \r result is resolved relative to the field's style root; \t again
                    // selects suppression of non-numeric parts.
                    final ContainerNode styleRoot = ((FieldBlock) FieldContext.current).getStyleRoot();
                    ensureLoaded();
                    boolean suppressNonNumeric = code.matches("\\t");
                    String result = BookmarkField2.resolveRelative(null, paragraph, styleRoot, suppressNonNumeric, null);
                    return new Cursor2(this, result, true);
                } else {
                    ensureLoaded();
                    // The \w result uses the full number text at level 0, with the same \t
                    // handling as \n.
                    if (code.matches("\\w")) {
                        ensureLoaded();
                        boolean suppressNonNumeric = code.matches("\\t");
                        TextPositionTracker tracker = BookmarkField2.resolveResult(null, paragraph);
                        String result = BookmarkField2.normalizeNumber(tracker != null ?
                                                                           LayoutUtils.getFullNumberText(tracker, 0,
                                                                                                         suppressNonNumeric ? kind :
                                                                                                             null,
                                                                                                         null) :
                                                                           null);
                        return new Cursor2(this, result, true);
                    } else {
                        ensureLoaded();
                        // \p gives "above" or "below" only when there are no arguments; with
                        // arguments it falls through to the text branch.
                        if (code.matches("\\p") && !hasArguments()) {
                            String result = match.below ?
                                                "below" :
                                                "above";
                            return new Cursor2(this, result, true);
                        } else {
                            // The text branch extracts the text between the run positions at the
                            // smaller and larger match index, so reversed indices still give a
                            // forward range.
                            AxisFlags options = new AxisFlags();
                            options.includeNested = true;
                            options.includeMarkers = false;
                            int startIndex = match.startIndex;
                            int endIndex = match.endIndex;
                            String result = "";
                            int length = 0;
                            // If either index is negative, nothing is extracted and the result
                            // stays empty with length 0.
                            if (startIndex >= 0 && endIndex >= 0) {
                                final int min = Math.min(startIndex, endIndex);
                                final int max = Math.max(startIndex, endIndex);
                                MergePosition start = paragraph.getFallbackRun().getRunAt(min);
                                MergePosition end = paragraph.getFallbackRun().getRunAt(max);
                                String text =
                                    Text.replaceChars(TextExtractor.extractText(new Box(start, true, end, true, null), options),
                                                      Text.DEFAULT_REPLACEMENT);
                                // Result text is limited to 256 characters.
                                result = (text.length() > 256) ?
                                             text.substring(0, 256) :
                                             text;
                                length = result.length();
                            }
                            // Wrapping applies only below 256 characters, so a truncated or
                            // exactly 256-character result is never wrapped, while an empty result
                            // can be.
                            if (length < 256 && match.wrapped)
                                result = Text.wrap(result, StyleKey.wrapChars);
                            Cursor2 cursor = new Cursor2(this, result, true);
                            // Only this plain-text result is given priority 1; the other branches
                            // keep the default.
                            cursor.priority = 1;
                            return cursor;
                        }
                    }
                }
            }
        }
    }

    @Override
    public final int getArgumentCount() {
        // The field takes two arguments.
        return 2;
    }
}
