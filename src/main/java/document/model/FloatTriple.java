/*
 * Mutable holder for three float values in public fields.
 */
package document.model;

public final class FloatTriple {
    public float first;
    public float second;
    public float third;
}
