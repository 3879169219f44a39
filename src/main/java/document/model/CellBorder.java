package document.model;

/**
 * Mutable holder for a border weight and four integer side values.
 */
public final class CellBorder {
    public float weight;
    public int left;
    public int top;
    public int right;
    public int bottom;
}
