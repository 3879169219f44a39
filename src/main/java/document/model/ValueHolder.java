package document.model;

import app.io.ValueFormat;
import app.io.ValueFormats;
import app.io.ValueSource;

/**
 * Pairs a value source with a format; a null format falls back to the default.
 */
public final class ValueHolder {

    public Object source;
    public Object format;
    public long revision;
    public boolean dirty;

    public ValueHolder(ValueSource source) {
        this(source, ValueFormats.DEFAULT);
    }

    public ValueHolder(ValueSource source, ValueFormat format) {
        // A new holder starts at revision 0 and not dirty.
        this.revision = 0L;
        this.source = source;
        this.format = (format != null) ? format : ValueFormats.DEFAULT;
    }

    public ValueHolder() {
    }

}
