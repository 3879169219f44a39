/*
 * Mutable holder for an int value and a separate int of bits.
 */
package document.model;

public final class IntState {
    public int value;
    public int bits;
}
