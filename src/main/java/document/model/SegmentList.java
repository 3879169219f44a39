/*
 * Parses, checks and writes back a row of pipe-separated cells such as |--|:-:|, holding each cell
 * as a Segment2 child. scanAt accepts the row only when every trimmed cell is dashes with an
 * optional colon at either end, recording each cell's alignment; toText rebuilds the row from the
 * children.
 */
package document.model;

import app.io.ListUtil;
import app.io.StringEscaper;
import app.io.StringUtils;
import java.util.ArrayList;

public final class SegmentList extends Container {

    @Override public final byte getTypeCode() { return 3; }

    @Override public final boolean scanAt(int start, String text) {
        // Scanning fails when matchAt fails or body is not empty.
        if (!matchAt(start, text) || body.length() > 0) return false;
        var segments = parseSegments(content);
        boolean scanOk = true;
        for (Object item : segments) {
            var seg = (Segment2) item;
            String bodyStr = StringUtils.trim(seg.body, StringUtils.TRIM_CHARS);
            // a cell needs at least one '-' and may carry ':' only at either end
            boolean hasDash = false;
            for (int j = 0; j < bodyStr.length(); j++) {
                char ch = bodyStr.charAt(j);
                if (ch == '-') {
                    hasDash = true;
                } else if (ch == ':') {
                    if (j == 0) {
                        seg.alignment = 0;
                    } else if (j == (bodyStr.length() - 1)) {
                        // A trailing ':' gives 2, or 1 when a leading ':' already set 0, so ":-:"
                        // ends as 1.
                        seg.alignment = (seg.alignment == 0) ? 1 : 2;
                    } else {
                        hasDash = false;
                        break;
                    }
                } else {
                    hasDash = false;
                    break;
                }
            }
            if (!hasDash) { scanOk = false; break; }
        }
        // Children are added only if every cell passed and at least one cell was parsed; one bad
        // cell fails the whole row.
        if (scanOk && segments.size() > 0) {
            isEmpty();
            for (Object s : segments) addChild((Segment2) s);
            return true;
        }
        return false;
    }

    @Override public final byte getTagCode() { return 19; }

    @Override public final boolean isSeparator(char ch) {
        return ch == '|' || ch == '-' || ch == ':' || ch == ' ';
    }

    @Override public final String toText() {
        var buf = new StringBuilder();
        ArrayList elems = children;
        // An empty list gives an empty string; otherwise a leading '|' is followed by each escaped
        // cell and its closing '|'.
        if (elems.size() > 0)
            buf.append('|');
        for (Object elem : elems) {
            StringEscaper.appendEscaped(((Segment2) elem).toText(), buf);
            buf.append('|');
        }
        return buf.toString();
    }

    public SegmentList(String text) {
        for (Object seg : parseSegments(text))
            addChild((Segment2) seg);
    }

    public static ArrayList parseSegments(String text) {
        var segList = new ArrayList();
        int length = 0;
        for (var seg = new Segment2(); seg.scanAt(length, text); seg = new Segment2()) {
            // Advancing by one less than a segment's length makes one cell's closing '|' the next
            // cell's opening one: |--|:-:| reads |--| of length 4, then scans again from offset 3;
            // the Segment2 whose scan fails is dropped.
            length += (seg.getLength() - 1);
            ListUtil.add(segList, seg);
        }

        return segList;
    }

    public SegmentList() { }
}
