/*
 * Immutable pair of an index and a flag, both fixed at construction.
 */
package document.model;

public final class Spec {
   public final int index;
   public final boolean enabled;

   public Spec(int objectIndex, boolean isHeader) {
      this.index = objectIndex;
      this.enabled = isHeader;
   }
}
