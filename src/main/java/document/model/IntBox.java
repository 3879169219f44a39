/*
 * Four integer edges: top, left, right and bottom.
 */
package document.model;

public final class IntBox {
   public int top;
   public int left;
   public int right;
   public int bottom;
}
