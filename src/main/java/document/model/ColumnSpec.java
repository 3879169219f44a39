/*
 * Pairs a StyleRun with a level and lock flags, and gives a copy bound to another document and a
 * hash built from these fields.
 */
package document.model;

public final class ColumnSpec implements Cloneable {
    public StyleRun properties;

    public int level;
    public boolean isReadOnly;
    public boolean isLocked;

    public int flagsD;
    public int flagsE;

    public ColumnSpec(Document2 doc, int flags) {
        level = 1;
        properties = new StyleRun(doc, flags);
    }

    public ColumnSpec() {
    }

    /**
     * Object.clone copies the primitive fields, then properties is replaced by a copy for doc so
     * the two specs do not share it; properties must already be set.
     */
    public final ColumnSpec copyWith(Document2 doc) {
        ColumnSpec clone;
        try {
            clone = (ColumnSpec) clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        clone.properties = properties.copyFor(doc);
        return clone;
    }

    @Override
    public final int hashCode() {
        // A read-only spec hashes as its properties alone; otherwise isLocked is mixed in, and
        // level only when locked.
        int h = properties.hashCode();
        if (isReadOnly)
            return h;
        h = h * 397 ^ (isLocked ? 1 : 0);
        if (isLocked)
            h = h * 397 ^ level;
        return h;
    }
}
