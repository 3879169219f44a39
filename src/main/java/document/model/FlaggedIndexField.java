/*
 * Record field that writes eight bytes: a zero short, an int carrying the index, and another zero
 * short. When absolute is false, the index is doubled and bit 30 is set, so index 5 is written as
 * 1073741824 | 10 = 1073741834.
 */
package document.model;

import app.io.RawSource;

public final class FlaggedIndexField implements RecordValue {
    public PageRange buffer;
    public int index;
    public boolean absolute;
    public ShapeState state;

    /**
     * The PageRange is created with a fixed length of 8, matching the eight bytes write produces.
     */
    public FlaggedIndexField(int offset, int min, int index, boolean absolute) {
        this.buffer = new PageRange(offset, min, 8);
        this.index = index;
        this.absolute = absolute;
        this.state = new ShapeState();
    }

    @Override
    public final void write(RawSource stream) {
        stream.writeShort((short) 0);
        boolean stateFlag = this.absolute;
        int value = this.index;
        if (stateFlag) {
            stream.writeInt(value);
        } else {
            stream.writeInt(1073741824 | (value * 2));
        }
        stream.writeShort((short) 0);
    }

    /**
     * Leaves buffer and state null and index 0, with absolute false.
     */
    public FlaggedIndexField() {
    }

    public static final int[] unicodeMap = new int[]{
            0, 0, 0, 0, 9730, 9219, 9220, 9221, 9222, 9223, 9224, 9225, 9738, 0, 9228, 0, 0, 0,
            0, 0, 0, 0, 0, 0, 9238, 9239, 0, 0, 0, 9755, 0, 0, 0, 0, 0, 0, 0, 9251, 0, 0, 0, 0,
            0, 0, 9258, 0, 0, 0, 0, 0, 9264, 9265, 0, 9267, 9268, 9269, 9270, 9271, 9272, 0, 0,
            9275, 0, 0, 0, 2103, 2049, 2050, 0, 0, 0, 2054, 0, 0, 0, 2058, 0, 10764, 2136, 10329,
            0, 0, 0, 10803, 0, 2101, 2102, 2103, 2104, 2105, 2106, 2107, 2108, 0, 10814, 0, 0, 0,
            10818, 0, 10820, 0, 10822, 0, 10824, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 10835, 2132, 2133,
            2134, 11776, 9792, 0, 0, 0, 0, 0, 0
    };
}
