/*
 * Serializes a start point, a closed flag, an end point and a weight to a raw target, in that
 * order.
 */
package document.model;

import app.io.RawSource;

public final class PropertyRecord implements RecordValue {
    public int startX;
    public int startY;
    public boolean closed;
    public int endX;
    public int endY;
    public int weight;

    @Override
    public final void writeTo(RawSource target) {
        target.writeInt(this.startX);
        target.writeInt(this.startY);
        // The flag goes out as a short, 1 when closed and 0 otherwise.
        target.writeShort((short) (this.closed ? 1 : 0));
        target.writeInt(this.endX);
        target.writeInt(this.endY);
        target.writeInt(this.weight);
    }
}
