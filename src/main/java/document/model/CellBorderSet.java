/*
 * Holds 17 fill slots plus a name and shading. copy duplicates each fill, and sideAt maps the side
 * codes 12 to 15 onto the first four slots.
 */
package document.model;

public final class CellBorderSet implements Cloneable {
   public Fill[] styles;
   public String name;
   public EvalScope shading;

   /**
    * Clones the object, then gives the copy a new 17-slot array with each non-null fill copied.
    * name and shading stay shared with the original, and styles must have at least 17 entries.
    */
   public final CellBorderSet copy() {
      Object copy;
      try {
         copy = this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }

      CellBorderSet result = (CellBorderSet)copy;
      result.styles = new Fill[17];

      for(int index = 0; index < 17; ++index) {
         Fill style = this.styles[index];
         if(style != null) {
            result.styles[index] = style.copy();
         }
      }

      return result;
   }

   /**
    * Codes 12, 13, 14 and 15 read slots 0, 2, 1 and 3. Any other value is used as the index
    * directly, so 5 reads slot 5.
    */
   public final Fill sideAt(int side) {
      switch(side) {
      case 12:
         side = 0;
         break;
      case 13:
         side = 2;
         break;
      case 14:
         side = 1;
         break;
      case 15:
         side = 3;
      }

      return this.styles[side];
   }
}
