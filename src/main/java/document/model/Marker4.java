/*
 * Mutable holder carrying a single int value, which starts at 0.
 */
package document.model;

public final class Marker4
{
    public int value;

    public Marker4() { }
}
