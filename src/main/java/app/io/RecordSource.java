/*
 * Parse context that pairs a byte-sink source with a ColorBase target and fixes the base context's
 * arguments to 3 and 0.
 */
package app.io;

import document.model.ByteSink;

public final class RecordSource extends ParseContext {
    public final ByteSink source;
    public final ColorBase target;

    public RecordSource(ByteSink byteSink, ColorBase colorBase) {
        super(3, (byte) 0);
        this.source = byteSink;
        this.target = colorBase;
    }
}
