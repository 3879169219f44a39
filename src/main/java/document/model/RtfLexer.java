/*
 * Tokenizes RTF from a SeekableReader into the shared output AttributeEvent, one token per
 * readWord call. readWord skips line breaks, tracks group braces on the GroupStack, and hands
 * backslash sequences to readControlParameter or text to readHexEscape. Lookahead is undone by
 * seeking back one byte with unreadChar, so the reader must support seeking. pendingDepth is
 * decremented for each control word, symbol or text byte emitted, and while skipping is set, text
 * reading stops once it reaches zero. binaryStart and pendingBackslash let a control word
 * interrupted by CRLF be read again on the next call.
 */
package document.model;

import java.io.ByteArrayOutputStream;

import app.io.GroupStack;
import app.io.NameIndex;
import app.io.SeekableReader;
import app.io.StringUtils;

/**
 * RTF lexer: reads control words, control symbols, group delimiters,
 * text with hex escapes and binary data into an AttributeEvent.
 *
 * Event types written:
 *   1 — control word or control symbol
 *   2 — group start
 *   3 — group end
 *   4 — text
 *   5 — end of input
 */
public abstract class RtfLexer {

	public static final NameIndex UNICODE_PREFIXES = new NameIndex(new String[]{
		"\\uc", "\\u"
	});

	public SeekableReader input;
	public AttributeEvent altOutput;
	public GroupStack stack;
	public AttributeEvent output;
	public int groupDepth;
	public int pendingDepth;
	public int binaryStart;
	public boolean pendingBackslash;
	public boolean skipping;
	public boolean crlfSeen;

	public final void resetState() {
		pendingDepth = 0;
		skipping = false;
	}

	/**
	 * Reads the rest of a control word and its optional numeric parameter,
	 * and the binary data following \bin.
	 */
	public final void readControlParameter(int first) {
		// Letters form the control word name; the first non-letter starts the optional parameter.
		while (StringUtils.isLetter(first)) {
			output.writeByte(first);
			first = input.read();
		}
		// Marks where the parameter begins, so spanLength counts only the sign and digits.
		int savedPos = (int) output.stream.getLength();
		if (first == '-') { output.writeByte(first); first = input.read(); }
		crlfSeen = false;
		// A CR followed by LF sets crlfSeen, and the seek undoes the byte read after the CR; first
		// still holds the CR, so no digits are read and it is pushed back below.
		if (first == 13) {
			if (input.read() == 10) crlfSeen = true;
			unreadChar();
		}
		int firstInLoop = first;
		// Example: "12.5" writes 1, 2, '.', 5, while "12." writes 1, 2 and leaves the '.' in the
		// input.
		while (StringUtils.isDigit(first) || (char) first == '.') {
			// A '.' is only emitted when a digit follows it
			if ((char) first != '.') {
				if ((char) firstInLoop == '.') {
					output.writeByte('.');
				}
				output.writeByte(first);
			}
			int c = input.read();
			firstInLoop = first;
			first = c;
		}
		if ((char) firstInLoop == '.') {
			unreadChar();
			first = '.';
		}
		// A single trailing space is consumed as the delimiter; any other character is left for
		// the next token.
		if (first != ' ' && first != -1) {
			unreadChar();
		}
		output.spanLength = (int) output.stream.getLength() - savedPos;
		// For \bin the parameter is read back as a byte count, and that many following bytes go
		// into output.bytes.
		if ("\\bin".equals(output.readText()))
		{
			int length = output.readInt();

			output.bytes = readBinary(length);
		}
		pendingDepth--;
	}

	/**
	 * Reads up to length bytes of binary data in bounded chunks, stopping
	 * early when the input is exhausted.
	 */
	private byte[] readBinary(int length) {
		if (length <= 0) {
			return new byte[0];
		}
		// Chunks are capped at 65536 bytes, so a large declared length does not allocate a buffer
		// of that size up front.
		int chunkSize = Math.min(length, 65536);
		ByteArrayOutputStream data = new ByteArrayOutputStream(chunkSize);
		byte[] chunk = new byte[chunkSize];
		int remaining = length;
		while (remaining > 0) {
			int count = Math.min(remaining, chunk.length);
			long start = input.position();
			input.readBytes(chunk, 0, count);
			long advanced = input.position() - start;
			// Progress is measured by reader position; a read that does not advance ends the loop
			// with a shorter array.
			if (advanced <= 0) {
				break;
			}
			int read = (int) Math.min(advanced, count);
			data.write(chunk, 0, read);
			remaining -= read;
		}
		return data.toByteArray();
	}

	public final void unreadChar() {
		this.input.seek(this.input.position() - 1L);

	}

	public final void readWord() {
		boolean resume = this.pendingBackslash;
		// After a resumed control word, the reader moves back over the bytes written since
		// binaryStart, plus one, so they are read again as a new token.
		if (resume && this.output.hasText)
		{
			this.input.seek(this.input.position() - ((int) output.stream.getLength() - this.binaryStart) - 1L);
			this.output.hasText = false;
		}

		this.pendingBackslash = false;

		int first;

		while (true)
        {
            first = this.input.read();

            if (first == -1)
            {
                output.reset(5);
                this.resetState();
                return;
            }

            if (first == '\n' || first == '\r')
            {
                continue;
            }

            if (first == '\\')            
                break;
            

            if (first == '{')
            {
                if (this.skipping)
                {
                    this.resetState();
                    this.unreadChar();
                    return;
                }

                output.reset(2);
                // groupDepth is pushed on '{' and restored on '}'; a '}' with an empty stack
                // leaves it unchanged.
                stack.push(this.groupDepth);
                return;
            }

            if (first != '}')
            {
                // The byte is pushed back so the text reader sees it as the first character.
                this.unreadChar();
                // a control word interrupted by a line break is resumed here
                if (this.crlfSeen && output.hasText)
                {
                    output.cachedText = null;
                    output.hasText = false;
                    this.binaryStart = (int) output.stream.getLength();
                    this.readControlParameter(this.input.read());
                    this.pendingBackslash = true;
                    return;
                }
                this.readHexEscape();
                return;
            }

            if (this.skipping)
            {
                this.resetState();
                this.unreadChar();
                return;
            }

            output.reset(3);
            if (stack.size > 0)
                groupDepth = stack.pop();

            return;
        }

        first = this.input.read();

        if (first == -1)
        {
            this.output.reset(5);
            this.resetState();
            return;
        }

        switch (first)
        {
            // A backslash followed by a line break is emitted as the control word \par.
            case 10:
            case 13:
            {
                AttributeEvent event = output;
                event.reset(1);

                int j = 0;

                while (j < 4)
                {
                    byte value = (byte) "\\par".charAt(j);
                    event.stream.writeByte(value);
                    j++;
                }

                pendingDepth--;
                return;
            }

            // For \' both bytes are pushed back, so readHexEscape decodes the escape as text.
            case 39:
                this.unreadChar();
                this.unreadChar();
                readHexEscape();
                return;

            // These control symbols become two-byte tokens with no parameter, e.g. \* or \{.
            case 42:
            case 45:
            case 58:
            case 92:
            case 95:
            case 123:
            case 124:
            case 125:
            case 126:
                output.reset(1);
                output.writeByte('\\');
                output.writeByte(first);
                pendingDepth--;
                return;
        }

        output.reset(1);
        output.writeByte('\\');
        this.readControlParameter(first);
    }

	/** Reads text and hex escapes (\'xx) until a control word or group delimiter. */
	public final void readHexEscape() {
		output.reset(4);
		// Reads until a brace or control word; while skipping, it stops as soon as pendingDepth
		// reaches zero.
		while (!skipping || pendingDepth > 0) {
			int c = input.read();
			if (c == -1) { resetState(); return; }
			if (c == 10 || c == 13) continue;
			if (c == 92) {  // '\\'
				c = input.read();
				if (c == -1) { resetState(); return; }
				if (c == 39) {  // '\''
					char hi = (char) input.read();
					char lo = (char) input.read();
					int val;
					// Example: \'4a gives 74; \'4z gives 64 because the bad digit counts as 0;
					// \'0z gives 0, which becomes '_' (95).
					if (StringUtils.isHexDigit(hi) && StringUtils.isHexDigit(lo)) {
						int high = StringUtils.hexValue(hi);
						val = StringUtils.hexValue(lo) | high << 4;
					} else {
						int high = StringUtils.isHexDigit(hi) ? StringUtils.hexValue(hi) : 0;
						int low = StringUtils.isHexDigit(lo) ? StringUtils.hexValue(lo) : 0;
						val = high << 4 | low;
						// Invalid escapes yielding control characters become '_'
						if (val < 32 && val != 10 && val != 13) val = 95;
					}
					output.writeByte(val);
					pendingDepth--;
					continue;
				}
				// Escaped backslash and braces are written as the literal character and end the
				// text token.
				if (c == 92 || c == 123 || c == 125) {
					output.writeByte(c);
					return;
				}
				// Control word: push back both characters
				unreadChar();
				unreadChar();
				return;
			}
			// A bare brace ends the text and is left for readWord.
			if (c == 123 || c == 125) { unreadChar(); return; }
			output.writeByte(c);
			pendingDepth--;
		}
	}

}
