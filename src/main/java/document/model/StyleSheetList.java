package document.model;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of style sheet references.
 */
public final class StyleSheetList implements Iterable {

  public final ItemList table;
  public final ArrayList items;
  public final BlockList context;
  public int start;
  public int end;
  public int count;
  public TableStyle owner;

  public StyleSheetList(final BlockList context) {
    // The table gets its own empty entries list. The items list is separate from it.
    this.table = new ItemList(12, false);
    this.table.items = new ArrayList();
    this.items = new ArrayList();

    this.context = context;
  }

  /**
   * Gets the item at the specified index.
   *
   * @param index
   *          Zero-based index of the item.
   * @return The item at that index.
   */
  public StyleSheetRef get(final int index) {
    // An index outside the list throws, as ArrayList does.
    return (StyleSheetRef) this.items.get(index);
  }

  /**
   * Returns an iterator that iterates through the collection.
   * 
   * @return An iterator that can be used to iterate through the collection.
   */
  @Override
  public Iterator iterator() {
    return this.items.iterator();
  }
}
