/*
 * Iterates a NodeList through its nextSibling links; hasNext() advances the cursor, starting at
 * list.first, and next() returns the current node.
 */
package document.model;

import java.util.Iterator;

public final class LinkedIterator implements Iterator {
   public LayoutNode next;
   public NodeList list;

   @Override
   public final boolean hasNext() {
      LayoutNode following;
      if (this.next == null) {
         following = this.list.first;
      } else {
         following = this.next.nextSibling;
      }

      // Calling hasNext() twice skips a node, and once the end is reached the cursor is null, so a
      // further hasNext() starts over at first.
      this.next = following;
      return following != null;
   }

   @Override
   public final Object next() {
      LayoutNode current = this.next;
      if (current == null) {
         throw new IllegalStateException();
      } else {
         return current;
      }
   }

   @Override
   public final void remove() {
      throw new UnsupportedOperationException();
   }
}
