/*
 * Holds one scanned control word: its bytes are appended to stream, the last spanLength bytes form
 * a numeric parameter and the bytes before them the keyword text. readText and readInt decode
 * lazily and cache their results in cachedText and parsedValue until reset readies the object for
 * the next token, while rawBuffer separately backs readSymbol and toBytes.
 */
package document.model;

import app.io.StreamReader;
import app.io.StringUtils;

public final class AttributeEvent {
    public final StreamReader stream = new StreamReader(0);
    public final StringBuilder textBuffer = new StringBuilder();
    public final StringBuilder rawBuffer = new StringBuilder();
    /**
     * readText produces text only when state is 1; any other state yields an empty string.
     */
    public int state;
    public int spanLength;
    public String cachedText;
    public boolean numberParsed;
    public int parsedValue;
    public byte[] bytes;
    public boolean hasText;

    public AttributeEvent() {
    }

    public AttributeEvent(int i) {
        state = i;
    }

    /**
     * Clears the stream, both caches and rawBuffer so the event can be reused; textBuffer is left
     * alone because readText empties it before each use.
     */
    public final void reset(int newState) {
        state = newState;
        stream.setLength(0L);
        spanLength = 0;
        cachedText = null;
        numberParsed = false;
        parsedValue = 0;
        rawBuffer.setLength(0);
        bytes = null;
        hasText = false;
    }

    public final void writeByte(int b) {
        stream.writeByte((byte) b);
    }

    public final int readInt() {
        if (numberParsed)
            return parsedValue;
        numberParsed = true;
        parsedValue = 0;
        if (spanLength == 0)
            return 0;

        StreamReader s = stream;
        s.setPosition(s.getLength() - (long) spanLength);

        // The first parameter byte is checked for a sign; without one, the position steps back so
        // that byte is parsed as a digit. For "-25" with spanLength 3, remaining becomes 2, the
        // digits 2 and 5 give 25, and the result is -25.
        boolean negative = s.readByte() == '-';
        int remaining;
        if (negative) {
            remaining = spanLength - 1;
        } else {
            remaining = spanLength;
            s.setPosition(s.getPosition() - 1);
        }
        for (int i = remaining - 1; i >= 0; i--) {
            int b = s.readByte();
            if (b == '.')
                break;

            // 214748364 is Integer.MAX_VALUE / 10; past it another digit would overflow, so
            // parsing stops and keeps the digits read so far.
            if (parsedValue <= 214748364) {
                int computed = b - '0' + (10 * parsedValue);
                if (computed <= Integer.MAX_VALUE) {
                    parsedValue = computed;
                } else {
                    break;
                }
            } else {
                break;
            }
        }
        if (negative)
            parsedValue = -parsedValue;
        return parsedValue;
    }

    public final String readSymbol() {
        String s = rawBuffer.toString();
        if (StringUtils.endsWith(5, rawBuffer.toString(), ";"))
            s = s.substring(0, s.length() - 1);
        return s;
    }

    public final String readText() {
        if (state != 1)
            return "";

        String cached = cachedText;
        if (cached != null)
            return cached;

        StreamReader s = stream;
        s.setPosition(0L);
        StringBuilder sb = textBuffer;

        sb.setLength(0);
        int pos = (int) s.getLength() - spanLength;
        for (int i = 0; i < pos; i++) {
            sb.append(s.readByte());
        }

        cached = sb.toString();
        cachedText = cached;
        return cached;
    }

    /**
     * True unless the parameter is exactly the single byte '0'; an event with no parameter also
     * counts as true.
     */
    public final boolean isNonZeroSingleDigit() {
        if (spanLength == 1) {
            StreamReader s = stream;
            s.setPosition(s.getLength() - 1);
            return s.readByte() != '0';
        }
        return true;
    }

    public final boolean hasParameter() {
        return spanLength != 0;
    }

    public final byte[] toBytes() {
        return StringUtils.decodeBytes(rawBuffer.toString());
    }
}
