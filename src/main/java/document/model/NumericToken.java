package document.model;

/** Numeric token. */
public class NumericToken extends PropertyNode {
    /** Numeric value of the token. */
    public final double amount;
    /** Percent flag. */
    public final boolean isPercent;
    /** Relative flag. */
    public final boolean isRelative;

    /**
     * Creates a new instance.
     * @param type token type
     * @param f value
     * @param percent percent flag
     * @param relative relative flag
     */
    public NumericToken(int type, double f, boolean percent, boolean relative) {
        // Holds a parsed number together with flags saying whether it was a percentage or a
        // relative amount.
        super(type);
        this.amount = f;
        this.isPercent = percent;
        this.isRelative = relative;
    }
}
