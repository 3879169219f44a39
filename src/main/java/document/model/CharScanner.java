package document.model;

/**
 * Scans a string keeping the current and next character.
 */
public final class CharScanner {
    /**
     * Source of all characters to be scanned.
     */
    public String input;
    /**
     * Current index.
     */
    public int position;
    /**
     * Value at the current index.
     */
    public char current;
    /**
     * Value at the current index + 1.
     */
    public char next;

    /**
     * Determine if a value is a valid index of input.
     * @param value The index to check.
     * @return True if the index is in range.
     */
    public final boolean inBounds(final int value) {
        return value >= 0
                && value < input.length();
    }

    /**
     * Update position, current and next.
     * @param newPosition Index value of destination.
     */
    public final void seek(final int newPosition) {
        // Marker for positions outside the input.
        final char outOfRangeChar = 0xFFFF;
        position = newPosition;
        // Out-of-range positions, including negative ones after back, read as 0xFFFF instead of
        // throwing.
        current = inBounds(position) ? input.charAt(position) : outOfRangeChar;

        final int newPositionP1 = position + 1;

        next = inBounds(newPositionP1) ? input.charAt(newPositionP1) : outOfRangeChar;
    }

    /**
     * Peek the characters following the current one.
     * @param count The number of characters.
     * @return The substring of length count after the current position,
     *     or an empty string if it is not fully in range.
     */
    public final String peekSubstring(
            final int count) {
        final int offset = 1;
        final String result;
        if (count <= 0) {
            result = "";
        } else {
            // Peeking starts one past the current position, so the current character is excluded.
            final int peekIndex = position + offset;
            final int endexc = peekIndex + count;

            boolean inRangeG;
            inRangeG = inBounds(peekIndex);
            // Both ends are checked so a partly out-of-range request gives an empty string, not a
            // shorter one. Example: input "abcd" at position 1 with count 2 gives "cd"; count 3
            // gives "".
            inRangeG &= inBounds(endexc - 1);

            if (inRangeG) {
                result = input.substring(
                        peekIndex,
                        endexc);
            } else {
                result = "";
            }
        }
        return result;
    }

    /**
     * Advance position.
     * @param amount A number of characters.
     */
    public final void skip(final int amount) {

        seek(position + amount);
    }


    /**
     * Create a cursor at the current position.
     * @return A cursor starting at the current position.
     */
    public final Cursor4 mark() {
        final int start = position;
        // Only the start index is set on the new cursor.
        final Cursor4 cursor = new Cursor4(10);
        cursor.start = start;
        return cursor;
    }
    /**
     * Move to previous character.
     */
    public final void back() {
        seek(position - 1);
    }
}
