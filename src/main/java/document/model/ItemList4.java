/*
 * Holds a single final, mutable ArrayList of items.
 */
package document.model;

import java.util.ArrayList;

public final class ItemList4 {
   public final ArrayList items = new ArrayList();
}
