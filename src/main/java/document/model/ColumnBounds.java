/*
 * Holds four long edges, a visibility flag, and column and row indices.
 */
package document.model;

public final class ColumnBounds {
    public long leftBound;
    public long bottomBound;
    public long topBound;
    public long rightBound;
    public boolean visible;
    public int columnIndex, rowIndex;
}
