/*
 * Applies a converter to each child in iteration order; every child must be a LinkedNode2, or the
 * cast in apply throws ClassCastException.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class ElementGroup extends ElementNode4 {
   public ArrayList members;

   public ElementGroup(String tag, int depth) {
      super(tag, depth);
   }

   @Override
   public final void apply(DocumentConverter converter) {
      Iterator iterator = children.iterator();

      while (iterator.hasNext()) {
         LinkedNode2 node = (LinkedNode2) iterator.next();
         node.apply(converter);
      }
   }
}
