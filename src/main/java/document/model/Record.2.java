package document.model;

import app.io.RawSource;
import app.io.StringUtils;

@SuppressWarnings("unchecked")
public abstract class Record implements Cloneable {

    public final String name;

    public Record(String str) {
        this.name = str;
    }

    public static Record read(RecordStream stream) {

        // The name comes before the type in the stream, so the two reads must stay in this order.
        String str = stream.readStringOrDefault(62);
        // The mask makes the 16-bit type unsigned, 0 to 65535.
        int i = ((RawSource) stream.context).readInt16() & 0xFFFF;
        Record xRec = null;

        switch (i) {
            case 14: {
                xRec = new VbaIdRecord(str);
                break;
            }
            case 13: {
                xRec = new StringRecord(str);
                break;
            }
            case 47: {
                xRec = new DocumentCryptRecord(str);
                break;
            }
            case 51: {
                xRec = new NamedRef(str);
                break;
            }
            // Any type other than 13, 14, 47 or 51 throws before anything more is read.
            default: {
                String message = StringUtils.format("Unexpected VBA reference type: {0}", Integer.valueOf(i));
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: " + message);
            }
        }

        // The subclass reads its own fields only after the name and type have been read.
        xRec.load(stream);
        return xRec;
    }

    /**
     * Object.clone gives a shallow copy, so referenced fields such as name are shared.
     */
    public final Record copy() {
        Object ret = null;
        try {
            ret = clone();
        } catch (CloneNotSupportedException ex) {
            IllegalStateException error = new IllegalStateException(ex);
            throw error;
        }
        return (Record) ret;
    }

    public abstract int getType();

    public abstract void load(RecordStream stream);

    public abstract void write(RecordStream stream);
}
