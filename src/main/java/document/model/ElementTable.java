/*
 * Holds document elements in a HashMap. getElement looks an element up by an int key, and copyWith
 * deep-copies every element into another document. allValid checks that each element reduces to a
 * single ShapeNode2 whose style adds nothing beyond inherited values. Iteration runs over the
 * map's values, so its order is the HashMap's and not key order.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.FloatMath;
import app.io.ListUtil;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ElementTable implements Cloneable, Iterable {
   public HashMap elements;

   /**
    * Fails as soon as any element has more than one item in its walker, has a first item that is
    * not a ShapeNode2, or keeps style entries after reduction; an empty table passes.
    */
   public final boolean allValid() {
      Iterator iterator = this.iterator();

      while(iterator.hasNext()) {
         FixedResultNode element = (FixedResultNode)iterator.next();
         int count = element.newWalker().getCount();
         Integer zero = 0;
         if (count > 1) {
            return false;
         }

         Class shapeClass = ShapeNode2.class;
         ShapeNode2 first = element.newWalker().get(0);
         if (!shapeClass.isInstance(first)) {
            first = null;
         }

         ShapeNode2 shape = first;
         if (shape == null) {
            return false;
         }

         TableCellStyle style = (TableCellStyle)shape.properties.getStyleOps();
         int index = 0;

         // drop values that equal the inherited ones
         while(index < style.getCount()) {
            int key = style.getKeyAt(index);
            Object inherited = shape.lookupInheritedValue(key, 0);
            if (ListUtil.isEqual(style.getValue(key), inherited)) {
               style.removeAt(index);
               continue;
            }

            ++index;
         }

         TableCellStyle defaults = new TableCellStyle();
         defaults.put(1000, zero);
         defaults.put(1220, zero);
         defaults.put(1650, new IntPair(240, 2));
         style.mergeFrom(defaults);
         // These keys are removed whatever their values, so they can never make an element fail
         // the check.
         style.remove(1580);
         style.remove(1610);
         style.remove(1620);
         style.remove(1630);
         if (style.getCount() > 0) {
            return false;
         }
      }

      return true;
   }

   public final FixedResultNode getElement(int index) {
      return (FixedResultNode)FloatMath.getOrNull(this.elements, index);
   }

   /**
    * Clones the table, then gives the copy a map of its own. Without that map, the shallow clone
    * would share the original's elements. Each element is copied with copyNode(true, options) and
    * rebound to document under the same key.
    */
   public final ElementTable copyWith(Document2 document, CloneOptions options) {
      ElementTable copy;
      try {
         copy = (ElementTable)this.clone();
      } catch (CloneNotSupportedException e) {
         throw new IllegalStateException(e);
      }

      copy.elements = new HashMap();

      for (Map.Entry entry : (Set<Map.Entry>)this.elements.entrySet()) {
         FixedResultNode node = (FixedResultNode)((FixedResultNode)entry.getValue()).copyNode(true, options);
         node.setDocumentRoot(document);
         ArrayUtils.put(copy.elements, entry.getKey(), node);
      }

      return copy;
   }

   @Override
   public final Iterator iterator() {
      return this.elements.values().iterator();
   }
}
