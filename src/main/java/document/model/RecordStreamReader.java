/*
 * Reads a record stream over a wrapped source. It checks record ids and skips bytes by moving the
 * source position. It decodes integers either from a forward seven-bit variable-length form or
 * from 32-bit values that must fit a non-negative int.
 */
package document.model;

import document.core.Source;
import app.io.WrappedSource;

public final class RecordStreamReader extends WrappedSource {

	public RecordStreamReader(Source source) {
		super(source);
	}

	public final void expectRecordId(int recordId) {
		if (readInt() != recordId) {
			throw new IllegalStateException("Unexpected record ID.");
		}
	}

	/**
	 * This moves the position directly instead of reading the bytes.
	 */
	public final void skipBytes(int byteCount) {
		Source rawBuffer;

		rawBuffer = reader.source;
		rawBuffer.setPosition(rawBuffer.getPosition() + byteCount);
	}

	// Seven bits per byte, most significant first; a set high bit marks the last byte.
	public final int readVarInt() {
		long value;
		byte nextByte;

		value = 0;

		// The loop also stops at the end of input, so a value cut short returns what was read so
		// far.
		while (reader.source.getPosition() < reader.source.getLength()) {
			nextByte = reader.readByte();

			// Example: bytes 0x01 then 0x85 give 1, shifted to 128, plus 5, which makes 133.
			value += (nextByte & 0x7F);

			if ((nextByte & 0x80) != 0) {
				break;
			}
			value <<= 7;
		}
		// Accumulating in a long lets a result above Integer.MAX_VALUE be detected here.
		if (value > Integer.MAX_VALUE) {
			throw new IllegalStateException(
					"Invalid forward encoded Int32 value.");
		}

		return ((int) value);
	}

	public final int readUInt32() {
		long value;

		// Masking with 0xFFFFFFFFL reads the int as unsigned, so negative bit patterns become
		// large values and are rejected below.
		value = readInt() & 0xFFFFFFFFL;

		if (value > Integer.MAX_VALUE) {
			throw new IllegalStateException("Value is too large for Int32.");
		}

		return (int) value;
	}

	public final int readRecordIndex() {
		int index;
		long value;

		index = readInt();

		// The all-ones value -1 is kept as a sentinel; any other negative bit pattern is rejected.
		if (index == -1) {
			return -1;
		}
		value = index & 0xFFFFFFFFL;
		if (value > Integer.MAX_VALUE) {
			throw new IllegalStateException("Invalid record index.");
		}

		return ((int) value);
	}
}
