/*
 * Filters content nodes, unescaping text spans through the inherited decoder and dropping spans
 * that unescape to nothing. trackNode runs on each visited node before it is classified, so state
 * and pendingNode follow the current position in the tree. classifyNode picks the unescape mode
 * from state.first and pendingNode, and isEscaping reports whether state.last is nonzero.
 * acceptsPair is an overridable hook, and when it returns false filterNode drops the node.
 */
package document.model;

import app.io.StringUtils;

public class ExecutionOptions extends EscapeDecoder {
   public ContentItem pendingNode;
   /**
    * Built from PageRange(11, 0), with first raised by one when the box starts a field; first then
    * feeds the unescape flag in classifyNode.
    */
   public final PageRange state;

   public ExecutionOptions(Box box, boolean escaped, boolean pendingEscape) {
      super(escaped, pendingEscape);
      boolean fieldStart = FieldUtils.isFieldStart(box);
      PageRange range = new PageRange(11, (byte)0);
      if (fieldStart) {
         ++range.first;
      }

      this.state = range;
   }

   @Override
   public final ContentItem filterNode(ContentItem previous, ContentItem node, boolean recursive, CloneOptions options) {
      this.trackNode(node);
      boolean accepted = this.acceptsPair(previous, node);
      boolean discard = true;
      boolean rejected = !accepted;
      // Result 0 (text with content) and result 2 (any node that is not a text span) keep the node
      // only when acceptsPair agreed.
      switch (this.classifyNode(node, false)) {
         case 0:
            discard = rejected;
            break;
         case 1:
            // text that unescapes to nothing is always dropped
            break;
         case 2:
            // With recursive set, every descendant of a block node is unescaped here, and empty
            // spans below it stay in the tree with empty text rather than being removed.
            if (node.isBlockNode() && recursive) {
               this.applyRecursive(node, false);
            }

            this.escaped = false;
            if (!this.pendingEscape && !(node instanceof BaseNode4) && !this.pendingEscape && !this.isEscaping()) {
               this.pendingEscape = true;
            }

            discard = rejected;
            break;
         default:
            throw new IllegalArgumentException();
      }

      if (discard) {
         node = null;
      }

      return node;
   }

   @Override
   public final boolean isEscaping() {
      boolean escaping;
      if (this.state.last != 0) {
         escaping = true;
      } else {
         escaping = false;
      }

      return escaping;
   }

   /**
    * Returns 2 for any node whose type is not 21. Otherwise it unescapes the span's text and
    * returns 1 when the result is empty, 0 when it is not. Unescape gets true when state.first is
    * nonzero or a type-7 node is pending. Without force, empty text is not written back, so a span
    * that gets dropped keeps its original text.
    */
   public final int classifyNode(ContentItem node, boolean force) {
      if (node.getNodeType() != 21) {
         return 2;
      } else {
         TextSpan span = (TextSpan)node;
         String text = this.unescape(span.text, this.state.first != 0 || this.pendingNode != null);
         boolean empty = StringUtils.isEmptyString(text);
         if (!empty || force) {
            span.setText(text);
         }

         byte result;
         if (empty) {
            result = 1;
         } else {
            result = 0;
         }

         return result;
      }
   }

   /**
    * Walks children from firstChild along nextSibling and tracks each one so state stays in step.
    * Forced mode writes even empty text back.
    */
   public final void applyRecursive(ContentItem node, boolean track) {
      if (track) {
         this.trackNode(node);
      }

      if (node.isBlockNode()) {
         for(ContentItem child = ((ParentNode)node).firstChild; child != null; child = child.nextSibling) {
            this.applyRecursive(child, true);
         }
      } else {
         this.classifyNode(node, true);
      }

   }

   /**
    * Subclasses may refuse a node by returning false here; filterNode then drops it even if it
    * holds text.
    */
   public boolean acceptsPair(ContentItem previous, ContentItem node) {
      return true;
   }

   /**
    * Advances state over node, then clears pendingNode once node lies outside the pending node's
    * subtree. Any type-7 node then becomes the new pending node, and the check comes first so that
    * a new type-7 node replaces the previous one.
    */
   public final void trackNode(ContentItem node) {
      this.state.apply(node);
      ContentItem pending = this.pendingNode;
      if (pending != null && !node.isDescendantOf(pending)) {
         this.pendingNode = null;
      }

      if (node.getNodeType() == 7) {
         this.pendingNode = node;
      }

   }
}
