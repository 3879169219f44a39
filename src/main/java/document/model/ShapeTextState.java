/*
 * Mutable working state for reading shape text and path geometry. It holds outline and fill, shape
 * lists, and a text buffer that flushText moves into items. It also keeps the start, control and
 * end points of the current path segment. Helpers parse scaled lengths and mirror a point.
 */
package document.model;

import app.io.ListUtil;
import app.io.NumberFormatter;
import java.util.ArrayList;

public final class ShapeTextState {

    public Outline outline;

    public FillStyle fillStyle;

    public ColumnSource context;

    public ArrayList shapes;

    public int depth;

    public ArrayList pending;

    public char lastChar;

    public int lineCount;

    public StringBuilder textBuffer;

    public ArrayList items;

    public Point startPoint;

    public Point controlPoint;

    public Point endPoint;

    public final Length parseLength(String text) {
        int parsed = NumberFormatter.parse(text);
        double scale = this.context.scale;
        char[] chars = ColumnUtil.chars;
        // The parsed number is multiplied by the context scale and truncated, so 10 at scale 1.5
        // gives 15. A result equal to Integer.MIN_VALUE becomes 0.
        int scaled = (int) (parsed * scale);
        if (scaled != Integer.MIN_VALUE) {
            return new Length(scaled, false);
        }
        return new Length(0, false);
    }

    public final void flushText() {
        StringBuilder sb = textBuffer;
        // An empty buffer adds nothing to items, and the buffer is cleared either way.
        if (sb.toString().length() > 0) {
            ListUtil.add(items, sb.toString());
        }
        sb.setLength(0);
    }

    // Reflects the second point through the first.
    public static Point mirrorPoint(Point center, Point point) {
        // Each coordinate is twice the center's minus the point's, so center (5,5) and point (2,3)
        // give (8,7).
        return new Point(ListUtil.pointOf(center.xCoord.value * 2 - point.xCoord.value, center.yCoord.value * 2 - point.yCoord.value));
    }
}
