package document.model;

/**
 * String buffer with whitespace-aware queries.
 *
 * <p>Wraps a StringBuilder and implements the text writing operations of
 * {@link TextSink}. Whitespace is decided by
 * {@code TextUtils2.isWhitespace}. In mode 0, {@code toString()} returns
 * the buffer contents.</p>
 */
public final class WhitespaceTextBuffer implements TextSink
{
    public final int mode;

    /** The underlying StringBuilder */
    public StringBuilder buffer;

    public WhitespaceTextBuffer(int mode)
    {
        this.mode = mode;
    }

    // ── TextSink delegation ────────────────────────────────────────

    @Override
    public void writeChar(int ch) { buffer.setLength(ch); }

    @Override
    public void writeString(String s) { buffer.append(s); }

    @Override
    public void writeCharValue(char ch) { buffer.append(ch); }

    // ── Text query API  ──────────────────────────────────

    /** Whether this buffer is empty */
    public boolean isEmpty()
    {
        return this.buffer.length() == 0;
    }

    /** Return whitespace characters only, removing non-whitespace */
    public String getWhitespaceChars()
    {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.buffer.length(); ++i)
        {
            char ch = this.buffer.charAt(i);
            if (TextUtils2.isWhitespace(ch))
                sb.append(ch);
        }
        return sb.toString();
    }

    /** Return only the leading whitespace substring */
    public String getLeadingWhitespace()
    {
        int i = 0;
        while (i < this.buffer.length()
            && TextUtils2.isWhitespace(
                this.buffer.charAt(i)))
            ++i;
        // Returns "" when the buffer is empty or starts with a non-whitespace character.
        if (i > 0)
        {
            char[] buf = new char[i];
            this.buffer.getChars(0, i, buf, 0);
            return new String(buf);
        }
        return "";
    }

    /** Remove leading whitespace from the buffer */
    public void removeLeadingWhitespace()
    {
        int i = 0;
        while (i < this.buffer.length()
            && TextUtils2.isWhitespace(
                this.buffer.charAt(i)))
            ++i;
        // An all-whitespace buffer becomes empty.
        if (i > 0)
            this.buffer.delete(0, i);
    }

    /** Return the buffer length (without building intermediate string) */
    @Override
    public int getLength()
    {
        return this.buffer.length();
    }

    /** Whether the buffer contains any non-whitespace characters */
    public boolean hasNonWhitespace()
    {
        for (int i = 0; i < this.buffer.length(); ++i)
        {
            if (!TextUtils2.isWhitespace(this.buffer.charAt(i)))
                return true;
        }
        // An empty buffer has no non-whitespace and yields false.
        return false;
    }

    @Override
    public String toString()
    {
        switch (this.mode)
        {
            case 0:
                return this.buffer.toString();
        }
        // Any mode other than 0 gives Object's identity string, not the contents.
        return super.toString();
    }
}
