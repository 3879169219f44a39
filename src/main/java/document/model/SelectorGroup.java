/*
 * A typed value of type 4 holding a list of selectors. Equality requires the parent check and the
 * same elements, and the hash combines the type with every selector's hash.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class SelectorGroup extends TypedValue {
   public ArrayList selectors;

   public final boolean equals(Object obj) {
      if (!super.equals(obj)) {
         return false;
      } else {
         // The cast runs only after super.equals has accepted obj.
         SelectorGroup o = (SelectorGroup)obj;
         return app.io.BlockUtil.sameElements(o.selectors, this.selectors);
      }
   }

   public final int getType() {
      return 4;
   }

   public final int hashCode() {
      int h = this.getType();
      ArrayList c = this.selectors;
      Iterator i = c.iterator();

      while (i.hasNext()) {
         // XOR ignores order, and two equal selectors cancel out; an empty list hashes to 4.
         h ^= ((TypedValue)i.next()).hashCode();
      }

      return h;
   }
}
