/*
 * A named position with a fixed capacity; the constructor rejects a null name through
 * Checks.notNull.
 */
package document.model;

import app.io.Checks;

public final class NamedRange2 {
   public final String name;
   public int position;
   public final int capacity;

   public NamedRange2(String name, int position, int capacity) {
      Checks.notNull(name, "name");
      this.name = name;
      this.position = position;
      this.capacity = capacity;
   }
}
