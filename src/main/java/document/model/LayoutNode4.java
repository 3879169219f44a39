/*
 * A layout tree node with many layout attributes. It lists the nodes under it, counting only nodes
 * whose anchor is set; a node without an anchor is skipped along with everything below it.
 */
package document.model;

import app.document.ShapeNode;
import app.io.ListUtil;
import java.util.ArrayList;
import java.util.Iterator;

public final class LayoutNode4 {
   public Scale anchor;
   public Boundary first;
   public Boundary second;
   public ArrayList extras;
   public LayoutMode mode;
   public ResourceInfo format;
   public ArrayList children;
   public ShapeData font;
   public Node2 leftBorder;
   public Node2 rightBorder;
   public Location location;
   public ShapeNode shape;
   public LayoutNode4 parent;
   public Node2 scope;
   public ArrayList entries;
   public ConstraintList constraints;
   public RuleList rules;
   public ArrayList pending;
   public Node2 resolved;
   public LayoutNode5 element;
   public NodeMap map;

   /**
    * Children with a null anchor are skipped together with their subtrees. With directOnly, only
    * qualifying direct children are returned; otherwise each child is followed by its own
    * qualifying descendants in pre-order. children must not be null.
    */
   public final ArrayList collectDescendants(boolean directOnly) {
      ArrayList result = new ArrayList();
      ArrayList children = this.children;
      Iterator iterator = children.iterator();

      while(iterator.hasNext()) {
         LayoutNode4 child = (LayoutNode4)iterator.next();
         if(child.anchor != null) {
            ListUtil.addItem(result, child);
            if(!directOnly) {
               ListUtil.addAll(result, child.collectDescendants(false));
            }
         }
      }

      return result;
   }

   /**
    * Returns an empty list when this node has no anchor, even if its children have one. preOrder
    * true puts each node before its subtree; false puts it after.
    */
   public final ArrayList collectAllNodes(boolean preOrder) {
      ArrayList result = new ArrayList();
      if(this.anchor != null) {
         if(preOrder) {
            ListUtil.addItem(result, this);
         }

         ArrayList children = this.children;
         Iterator iterator = children.iterator();

         while(iterator.hasNext()) {
            LayoutNode4 child = (LayoutNode4)iterator.next();
            ListUtil.addAll(result, child.collectAllNodes(preOrder));
         }

         if(!preOrder) {
            ListUtil.addItem(result, this);
         }
      }

      return result;
   }
}
