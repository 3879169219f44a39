/*
 * Holds an ordered list of ContentSource children and supports finding a child by its anchor index
 * and making a deep copy of the node.
 */
package document.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeNode2 extends AbstractNode implements Cloneable {
  public ArrayList children;
  public int depth;

  /**
   * Linear scan that returns the first child whose anchor index equals index. Children without an
   * anchor are skipped, and null means no child matched.
   */
  public final ContentSource findNodeByIndex( final int index ) {
    for ( Iterator i = children.iterator(); i.hasNext(); ) {
      final ContentSource node = (ContentSource)i.next();
      final ContentAnchor loc = node.anchor;
      if ( loc == null ) {
        continue;
      }
      final int offset = loc.index;
      if ( offset == index ) {
        return node;
      }
    }
    return null;
  }

  /**
   * Starts from a shallow clone, so scalar fields such as depth carry over. It then replaces
   * children with a new list of per-child copies and the context with a copy, so the copy shares
   * neither the list nor the context.
   */
  public final CompositeNode2 deepCopy() {
    final CompositeNode2 n;
    try {
      n = (CompositeNode2)super.clone();
    }
    catch ( CloneNotSupportedException ex ) {
      throw new IllegalStateException( ex );
    }
    n.children = new ArrayList();
    for ( Iterator i = children.iterator(); i.hasNext(); ) {
      final ContentSource node = (ContentSource)i.next();
      n.children.add( node.copy() );
    }
    n.context = AbstractNode.copyContext( (StyleAttributes)context );
    return n;
  }

}
