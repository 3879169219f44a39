/*
 * Segment that holds a string value: enter reads length characters from the buffer through
 * FormulaUtil, and exit writes the value back.
 */
package document.model;

import app.io.RawSource;

public final class StringAttribute extends PaintSegment {
    
    public String value;
    
    public StringAttribute(int start, int end) {
        super(start, end);
    }

    @Override
    public final void enter(RawSource buffer) {
        value = FormulaUtil.readString(buffer, length);
    }
    
    @Override
    public final void exit(RawSource buffer) {
        FormulaUtil.writeString(buffer, value);
    }
}
