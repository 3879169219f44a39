/*
 * Holds a label, level, tag and flag bits, and copy() returns a field-by-field clone, wrapping the
 * checked clone exception in IllegalStateException.
 */
package document.model;

public final class FormatState implements Cloneable {
    public String label;
    public int    level;
    public String tag;
    public int    flags;

    public final int getFlags() {
        return flags;
    }

    public final FormatState copy() {
        try {
            return (FormatState) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }
}
