/*
 * Binary data wrapper that adds nothing to BinaryData.
 */
package app.io;

public final class RawData extends BinaryData {
    public RawData(byte[] data) {
        super(data);
    }
}
