/*
 * Stores a shape path segment as a byte array of fixed-size elements, preceded on disk by three
 * 16-bit counters: element count, the last field and element size. Points are packed as two 32-bit
 * encoded references (8 bytes each) and indices as one 32-bit value (4 bytes each), written low
 * byte first. readPoints and readIndices unpack the buffer by element size. enter and exit read
 * and write the counters and buffer in the same order.
 */
package document.model;

import app.io.Charset;
import app.io.RawSource;
import app.io.StreamReader;

public final class ShapePath extends PaintSegment
{
    public int columnCount;
    public int last;
    public int elementSize;
    public byte[] data;

    /**
     * Initializes a new instance of the {@link ShapePath} class.
     */
    public ShapePath(int key, Point[] points)
    {
        // Each point takes 8 bytes: its x reference and then its y reference, each encoded with
        // encodeRef.
        this(key, points.length, 8);

        StreamReader output = new StreamReader(data, true);

        try
        {
            Charset.setCodePage(1200);
            byte[] buffer = new byte[16];

            // Write the points directly to the buffer.
            for (int j = 0; j < points.length; j++)
            {
                int p = encodeRef(points[j].xCoord);

                // Bytes go out low byte first, so p = 0x80000005 is written as 05 00 00 80.
                buffer[0] = (byte)p;
                buffer[1] = (byte)(p >>> 8);
                buffer[2] = (byte)(p >>> 16);
                buffer[3] = (byte)(p >>>24);

                output.write(buffer, 0, 4);

                p = encodeRef(points[j].yCoord);

                buffer[0] = (byte)p;
                buffer[1] = (byte)(p >>> 8);
                buffer[2] = (byte)(p >>> 16);
                buffer[3] = (byte)(p >>>24);

                output.write(buffer, 0, 4);
            }
        }
        finally
        {
            output.close();
        }
    }

    /**
     * Initializes a new instance of the {@link ShapePath} class.
     */
    public ShapePath(int key, int[] indexes)
    {
        // Each index takes 4 bytes, written low byte first, with no encoding.
        this(key, indexes.length, 4);

        StreamReader output = new StreamReader(data, true);

        try
        {
            Charset.setCodePage(1200);
            byte[] buffer = new byte[16];

            // Write the indices directly to the buffer.
            for (int j = 0; j < indexes.length; j++)
            {
                int idx = indexes[j];

                buffer[0] = (byte)idx;
                buffer[1] = (byte)(idx >>> 8);
                buffer[2] = (byte)(idx >>> 16);
                buffer[3] = (byte)(idx >>>24);

                output.write(buffer, 0, 4);
            }
        }
        finally
        {
            output.close();
        }
    }

    public ShapePath(int key, int capacity, int elementSize)
    {
        // The segment length counts the 6 bytes of the three 16-bit counters that exit writes plus
        // the element bytes; 10 points of 8 bytes give 6 + 80 = 86.
        super(key, 6 + capacity * elementSize);

        // Both counters start at the element count.
        last = columnCount   = capacity;
        this.elementSize = elementSize;
        data = new byte[capacity * elementSize];
    }

    /**
     * Sets only the key and length; the counters stay zero and data stays null unless enter fills
     * them.
     */
    public ShapePath(int key, int length)
    {
        super(key, length);
    }
    
    @Override
    public final void enter(RawSource input)
    {
        // An empty segment carries no counters, so the fields keep their current values.
        if (length == 0)
            return;
        
        // The counters are unsigned 16-bit values, hence the mask; exit casts them back to 16
        // bits, so anything above 0xFFFF does not survive a write.
        columnCount = input.readShort() & 0xFFFF;
        last        = input.readShort() & 0xFFFF;
        elementSize = input.readShort() & 0xFFFF;

        // A stored element size of 0xFFF0 is read as 4-byte elements.
        if (elementSize == 0xFFF0)
            elementSize = 4;

        // Only columnCount sets the buffer size; last is not used here.
        data = input.readBytes(columnCount * elementSize);
    }

    @Override
    public final void exit(RawSource output)
    {        
        // Rewrite the counters.
        output.writeShort((short)columnCount);
        output.writeShort((short)last);
        output.writeShort((short)elementSize);

        // Write the raw data buffer.
        output.writeBytes(data);
    }

    /**
     * Converts the shape reference record into a reference value.
     */
    public static Coordinate decodeRef(int sourceValue)
    {
        // Only a value with the top bit set whose low 31 bits lie between 0 and 0x7F gives a
        // flagged coordinate; any other value, including larger ones with the top bit set, is kept
        // whole and unflagged.
        if ((sourceValue & 0x80000000) != 0)
        {
            int target = sourceValue & 0x7FFFFFFF;

            if (target >= 0 && target <=    0x7F)
                return new Coordinate(target, true);
        }

        return new Coordinate(sourceValue, false);
    }

    /**
     * Converts the specified reference into a shape reference record.
     */
    public static int encodeRef(Coordinate ref)
    {
        int target = ref.index;
        int source;

        // Reverses decodeRef for flagged indices from 0 to 0x7F, so index 5 becomes 0x80000005. An
        // unflagged or out-of-range index is stored as is, which means a flagged index of 200
        // decodes back as unflagged 200.
        if (! ref.flagged
         || target <   0
         || target >    0x7F)
            source  = target;
        else
            source = 0x80000000 | target;

        return source;
    }

    public final int[] readIndices()
    {
        // No elements gives null rather than an empty array.
        if (columnCount == 0)
            return null;

        StreamReader output = new StreamReader(data, true);

        try
        {
            RawSource input = new RawSource(output, 1);
            int capacity = columnCount;
            int[] indexes = new int[capacity];

            // Read the indices from the buffer.
            for (int j = 0; j < capacity; j++)
                indexes[j] = input.readInt();

            return indexes;
        }
        finally
        {
            output.close();
        }
    }

    public final Point[] readPoints()
    {
        if (columnCount == 0)
            return null;

        StreamReader output = new StreamReader(data, true);

        try
        {
            RawSource input = new RawSource(output, 1);
            int capacity = columnCount;
            Point[] indexes = new Point[capacity];

            // Read the points from the buffer.
            switch (elementSize)
            {
                // Each 4-byte element holds two unsigned 16-bit values for one point.
                case 4:
                    for (int j = 0; j < capacity; j++)
                        indexes[j] = new Point(
                        input.readShort() & 0xFFFF,
                        input.readShort() & 0xFFFF);
                    break;

                // Each 8-byte element holds two 32-bit references, in the layout the point
                // constructor writes.
                case 8:
                    for (int j = 0; j < capacity; j++)
                        indexes[j] = new Point(
                        decodeRef(input.readInt()),
                        decodeRef(input.readInt()));
                    break;

                // Any other element size cannot be read as points.
                default:
                    throw new IllegalStateException("Unknown format for shape path.");
            }

            return indexes;
        }
        finally
        {
            output.close();
        }
    }
}
