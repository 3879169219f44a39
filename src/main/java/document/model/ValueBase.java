/*
 * Base for resolvable values: resolve returns the same instance, the base kind is 0, and the typed
 * getters throw IllegalStateException unless a subclass overrides them.
 */
package document.model;

import io.DoubleHolder;

public abstract class ValueBase
    implements Resolvable
{
    public ValueBase() {
    }

    public ValueBase(int kind, int style) {
    }

    @Override
    public final ValueBase resolve(Cursor3 cursorInfo) {
        return this;
    }

    /** Returns null by default.
     * @param reader the reader to resolve the reference
     */
    public ImageResource resolveReference(TextRun reader) {
        return null;
    }

    public int getKind() {
        return 0;
    }

    public final boolean isTypeSeven() {
        return getKind() == 7;
    }

    public String lookupName(int currentColor, String var) {
        return null;
    }

    /** Sets the holder to 0.
     * @return false
     */
    public boolean tryGetZero(DoubleHolder holder) {
        holder.value = 0.0;
        return false;
    }

    /**
     * getString, getBoolean and getNumber all throw here, so only subclasses that hold that kind
     * of value can answer.
     */
    public String getString() {
        throw new IllegalStateException();
    }

    public boolean getBoolean() {
        throw new IllegalStateException();
    }

    public double getNumber() {
        throw new IllegalStateException();
    }
}
