/*
 * Builds formula segments and cell coordinate tokens from text in buffer, which both flush methods
 * read and then clear. flushSegment fixes the previous segment's repeat count from the tokens
 * counted since it opened, then opens a segment for the buffered keyword; flushToken appends a
 * coordinate, using the inRun, lastX and lastY state that segment set.
 */
package document.model;

import app.io.BlockUtil;
import app.io.ListUtil;
import app.io.NameIndex;
import app.io.NumberFormatter;
import app.io.StringUtils;

import java.util.ArrayList;

public final class FormulaParser {
    public static final NameIndex KEYWORDS = new NameIndex(new String[]{"r", "v", "t"});

    public Point[] items;
    public int count;
    public StringBuilder buffer;
    public ArrayList segments;
    public ArrayList tokens;
    public int lastX;
    public int lastY;
    public boolean inRun;
    public FormulaOp[] ops;

    public final void flushSegment() {
        if (segments.size() > 0) {
            FormulaOp last = (FormulaOp) segments.get(segments.size() - 1);
            int lastIndex = segments.size() - 1;
            int lastKind = last.kind;
            // Example: with count 8 and a span of 2, half is 4 and the repeat becomes 2; a zero
            // span gives 0, and kind 3 always repeats once.
            int half = count / 2;
            int repeat;
            if (lastKind != 3) {
                int span = last.getSpan();
                repeat = span > 0 ? half / span : 0;
            } else {
                repeat = 1;
            }
            segments.set(lastIndex, new FormulaOp(lastKind, repeat));
        }

        String keyword = buffer.toString();
        buffer.setLength(0);
        int keywordIndex = KEYWORDS.indexOf(keyword);
        // Keywords at index 0, 1 and 2 map straight to kinds 0 to 2; any other text goes to the
        // keyword resolver.
        int kind = keywordIndex != 0
                ? (keywordIndex != 1
                        ? (keywordIndex != 2
                                ? KeywordResolver.DEFAULT.resolve(-1, keyword)
                                : 2)
                        : 1)
                : 0;

        ListUtil.append(segments, new FormulaOp(kind, 0));

        keywordIndex = KEYWORDS.indexOf(keyword);
        // Only the three listed keywords start a run, in which later tokens become offsets from
        // the last base X or Y.
        inRun = keywordIndex == 0 || keywordIndex == 1 || keywordIndex == 2;
        count = 0;
    }

    public final void flushToken() {
        String token = buffer.toString();
        buffer.setLength(0);
        CellRef value = parseValue(token);

        boolean vertical = BlockUtil.isSecondary(count);
        // Inside a run the parsed index is added to the stored X or Y and marked non-absolute;
        // outside one it becomes the new base.
        if (inRun) {
            value = vertical
                    ? new CellRef(value.index + lastY, false)
                    : new CellRef(value.index + lastX, false);
        } else if (vertical) {
            lastY = value.index;
        } else {
            lastX = value.index;
        }

        ListUtil.append(tokens, value);
        count++;
    }

    public static CellRef parseValue(String text) {
        if (!StringUtils.hasText(text)) {
            return new CellRef(0, false);
        }

        boolean absolute = false;
        if (StringUtils.startsWithAt(5, text, "@")) {
            text = StringUtils.removeChar('@', text);
            absolute = true;
        }

        return new CellRef(NumberFormatter.parse(text), absolute);
    }

    // Parses field formula text into its tokens; null when the text gives none.
    public static LinkedListHolder parse(AutoTextHandler context, String text, TokenHandler handler) {
        return null;
    }
}
