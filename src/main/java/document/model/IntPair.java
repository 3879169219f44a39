package document.model;

/**
 * Pair of two int values.
 */
public final class IntPair
        extends AbstractNode  implements Copyable, Cloneable  {
    /** First value. */
    public int numberValue;
    /** Second value. */
    public int unitToken;

    /**
     * Create a pair.
     * @param numberValue The first value.
     * @param unitToken The second value.
     */
    public IntPair(int numberValue, int unitToken) {
        // Equality and the hash use both values, so changing a field after the pair is put in a
        // hash set or map makes it unfindable there.
        this.numberValue = numberValue;
        this.unitToken = unitToken;
    }

    /**
     * @inheritDoc
     */
    @Override
    public final boolean isEmpty() {
        return false;
    }

    /**
     * Shallow clone of this pair.
     * @return The clone.
     */
    public final Object cloneSelf() {
        try {
            // The class implements Cloneable, so the caught exception is not expected; it is
            // wrapped so callers need no checked handling.
            return this.clone();
        } catch (CloneNotSupportedException cloneNotSupported) {
            throw new IllegalStateException(cloneNotSupported);
        }
    }

    /**
     * @inheritDoc
     */
    @Override
    public final Copyable copy() {
        return (IntPair)this.cloneSelf();
    }

    /**
     * Determine content equality.
     * @param obj The object to compare.
     * @return True if obj is an IntPair with the same values.
     */
    @Override
    public final boolean equals(final Object obj) {
        boolean result = false;
        if (obj != null) {
            // An exact class match, not instanceof, keeps equals symmetric.
            result = IntPair.class == obj.getClass();
            if (result) {
                IntPair casted = (IntPair) obj;
                result = this.numberValue == casted.numberValue
                        &&
                        this.unitToken == casted.unitToken;
            }
        }
        return result;
    }

    /**
     * Hash code.
     */
    @Override
    public final int hashCode() {
        // Example: pair (1, 2) hashes to 397 ^ 2 = 399.
        return this.numberValue * 397 ^ this.unitToken;
    }
}
