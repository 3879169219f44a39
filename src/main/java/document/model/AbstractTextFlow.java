/*
 * Base for a flow container that records its first and last child boxes through the child-change
 * callbacks and returns them from the getters; createLayout cannot be used and always throws.
 * findNeighbours walks the layout tree around a box and asks the subclass's locateFragment for a
 * placed fragment. It searches forward through following siblings and the parents' tail nodes,
 * then backward through findPrevious, and stops at the first hit. spacingOf forwards to
 * nextSpacing.
 */
package document.model;

public abstract class AbstractTextFlow extends Kind
{
   /**
    * Set by onLastChildChanged and returned by getLastChild; trailingNode plays the same part for
    * the first child.
    */
   public LayoutBox leadingNode;
   public LayoutBox trailingNode;

   public AbstractTextFlow( LayoutContext context )
   {
      super( context );
   }
   
   @Override
   public final LayoutBoxFactory createLayout( LayoutBox box )
   {
      throw new IllegalStateException();
   }

   @Override
   public final void onFirstChildChanged( LayoutBox box )
   {
      trailingNode = box;
   }

   @Override
   public final void onLastChildChanged( LayoutBox box )
   {
      leadingNode = box;
   }

   @Override
   public final LayoutBox getFirstChild()
   {
      return trailingNode;
   }

   @Override
   public final LayoutBox getLastChild()
   {
      return leadingNode;
   }

   @Override
   public final ParentNode spacingOf( Line line )
   {
      return nextSpacing( line );
   }

   // finds the first fragment after the item and, if there is none, the first one before it
   public final PositionedShape[] findNeighbours( LayoutBox item )
   {
      // Slot 0 holds the following fragment and slot 1 the preceding one; slot 1 is filled only
      // when slot 0 stays null, so at most one slot is non-null.
      PositionedShape[] neighbours = new PositionedShape[2];
      PositionedShape following = null;
      LayoutBox candidate = (LayoutBox) item.next;
      if ( candidate == null )
      {
         // With no next sibling, the search continues at the parent's tailNode, but only if the
         // parent has a lastChild; the parent must be a FlowNode or the cast fails.
         candidate = ((FlowNode) item.parent)
            .lastChild == null ? null : (( FlowNode) item.parent)
            .tailNode;
      }

      // Each candidate is tried once; the loop moves to the next candidate even after a hit, but
      // stops before trying it because following is then non-null.
      while (following == null && candidate != null)
      {
         following = this.locateFragment( candidate, false );
         LayoutBox nextItem = (LayoutBox) candidate.next;
         if ( nextItem != null )
         {
            candidate = nextItem;
            continue;
         }

         candidate = ((FlowNode) candidate.parent)
            .lastChild == null ? null : (( FlowNode) candidate.parent)
            .tailNode;
      }

      neighbours[0] = following;
      if ( following == null )
      {
         LayoutBox previous = item;
         PositionedShape preceding = null;
         while (true)
         {
            // Steps back before testing, so the item itself is never passed to locateFragment; the
            // loop ends on a hit or when findPrevious returns null.
            previous = previous.findPrevious();
            if ( preceding != null || previous == null )
            {
                break;
            }
            preceding = this.locateFragment( previous, false );
         }

         neighbours[1] = preceding;
      }

      return neighbours;
   }

   /* =========== Abstract Methods ========== */
   public abstract PositionedShape locateFragment( LayoutBox item, boolean flag );

   public abstract void layoutBlock( LayoutBox item );

}
