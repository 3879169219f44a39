/*
 * Start and end cells, column, row, span and start and end offsets of one span, with no behavior
 * of its own.
 */
package document.model;

public final class SpanRecord {
   public ListProperties startCell;
   public int column;
   public int span;
   public int row;
   public ListProperties endCell;
   public int startOffset;
   public int endOffset;
}
