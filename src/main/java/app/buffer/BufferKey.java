/*
 * Pairs a byte buffer with a timestamp as a key that matches when both parts are equal.
 */
package app.buffer;

import java.nio.ByteBuffer;

/**
 * <p>缓冲区键</p>
 *
 */
public final class BufferKey {

    public final ByteBuffer buffer;
    public final Long timestamp;

    public BufferKey(ByteBuffer buffer, Long timestamp) {
        this.buffer = buffer;
        this.timestamp = timestamp;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        BufferKey other = (BufferKey) obj;
        // Both fields must be non-null; ByteBuffer equality compares remaining bytes, so moving
        // its position or writing to it changes equality.
        return buffer.equals(other.buffer) && timestamp.equals(other.timestamp);
    }

    @Override
    public int hashCode() {
        // E.g. hashes 5 and 7 give 31*36+7 = 1123.
        int result = 31 + buffer.hashCode();
        result = 31 * result + timestamp.hashCode();
        return result;
    }
}
