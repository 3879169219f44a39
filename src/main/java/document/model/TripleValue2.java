package document.model;

/**
 * Page range created from three int values.
 */
public final class TripleValue2
        extends PageRange {

    /**
     * Create the range.
     * @param value The first value.
     * @param intervalCount The second value.
     * @param intervalLengthNumber The third value.
     */
    public TripleValue2(final int value, final int intervalCount, final int intervalLengthNumber) {
        // The three values are passed on in the same order, unchanged.
        super(value, intervalCount, intervalLengthNumber);
    }

}
