package document.model;

import app.io.IdSet;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Collects objects that match a specified filter while analyzing a
 * document.
 */
public class FilteredCursor extends NodeCursor {

  // 0 = passes visit events to a visitor
  // 1 = collects objects by type
  public final int mode;

  public Object filter;
  public Object buffer;

  /**
   * Creates a new cursor that passes visit events to a visitor.
   * 
   * @param root
   *          Root object at which to start enumeration.
   * @param reverse
   *          Set to <code>true</code> to iterate through the tree in
   *          reverse order.
   */
  public FilteredCursor(final Box root, final boolean reverse) {
    super(root, reverse);
    this.mode = 0;
  }

  /**
   * Returns all elements of a specified type that are in the document.
   * 
   * @param root
   *          Root object whose children to collect.
   * @param types
   *          Types of objects to collect. Only these objects are added to
   *          the list.
   * @return A list that contains all objects of the specified type that are
   *         found in the document. The list is empty if no elements of the
   *         specified type are found.
   */
  public static ArrayList collect(final Box root, final int... types) {
    return new FilteredCursor(root, types).collectAll();
  }

  /**
   * Returns a value that indicates whether the current object should be
   * collected.
   * 
   * @return <code>true</code> to accept the current object and include it
   *         in the collector's buffer; otherwise <code>false</code>.
   */
  public boolean accept() {
    return true;
  }

  /**
   * Collects all objects for which <code>accept</code> returns
   * <code>true</code>.
   * 
   * @return List of objects that passed the test.
   * @see #accept()
   */
  public ArrayList collectAll() {
    // This cast works only on cursors created with the types constructor. The visitor constructor
    // leaves buffer null.
    ArrayList buffer = (ArrayList) this.buffer;

    // Clear the state from any previous runs.
    buffer.clear();
    // Clearing the node restarts the traversal from the root.
    node = null;
    while (moveNext(true, true)) {
      Integer key = current().getNodeType();
      // The type filter is applied first; accept, which subclasses can override, then refines it.
      if (((IdSet) this.filter).map.containsKey(key)) {
        if (this.accept()) {
          buffer.add(current());
        }
      }
    }

    // A copy is returned, so the next run clearing the buffer does not affect lists already handed
    // out.
    return new ArrayList(buffer);
  }

  /**
   * Called for visit events.
   * 
   * @param flags
   *          Indicates the type of visit.
   */
  @Override
  public void onEvent(final int flags) {

    switch (mode) {
      case 0:
        // Only event 4 is forwarded to the visitor, which is expected in buffer. Checked
        // exceptions from it are wrapped.
        if (flags == 4) {
          try {
            ((ParentNode) current()).getVisitValue((DocumentVisitor) this.buffer);
          } catch (Exception e) {
            throw new RuntimeException(e);
          }
        }
        break;
      default:
        break;
    }

  }

  /**
   * Creates a new cursor that collects objects of the given types.
   * 
   * @param root
   *          Root object at which to start enumeration.
   * @param types
   *          Types of objects to collect.
   */
  public FilteredCursor(final Box root, final int[] types) {
    super(root, false);
    this.mode = 1;

    // Keep the types in an id set for quick lookup.
    IdSet v = new IdSet(0);
    // The constructor replaces the id set's map with one sized for the given types. A duplicate
    // type is added twice but collapses as a map key.
    v.map = new HashMap(types.length);
    this.filter = v;
    for (int type : types) {
      ((IdSet) this.filter).add(type);
    }

    // Create buffer for collected objects.
    this.buffer = new ArrayList();
  }
}
