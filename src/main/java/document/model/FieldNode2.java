/*
 * Represents one field character in a story's node list and links the characters of a field
 * together through next and previous. The wrapped node's type decides the role: types 22, 23 and
 * 24 show as "[", "|" and "]" and map to kinds 2, 1 and 3, and getPeer, getBeginNode and
 * getEndNode walk the links differently for each. getFieldValue builds and caches a FormulaField
 * from those linked characters. resolveField and insertField pick the nodes of the current result
 * and a new content box, and replaceRange turns the box into story nodes and removes the old ones
 * through the document's change tracker.
 */
package document.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import app.io.FieldTable;
import app.io.FloatMath;
import app.io.ListUtil;
import app.io.NodeStack;
import app.io.StringUtils;
import app.io.TextUtils;
import style.FontSpec;

public final class FieldNode2 extends IntKeyedNode implements HyperlinkInfo {
   /**
    * Link to another field character; getPeer follows it for type 22, getBeginNode returns it for
    * type 24, and linkNext and setNext assign it.
    */
   public FieldNode2 next;
   /**
    * Link to another field character; getPeer follows it for type 23, getEndNode returns it for
    * type 24, and linkFrom restores it between copies.
    */
   public FieldNode2 previous;
   /**
    * Wrapped node whose getNodeType value, 22, 23 or 24, selects this character's role in every
    * switch below; getNodeKind, getPeer and the link and walk methods throw for any other type.
    */
   public final BaseNode4 node;
   /**
    * Cache filled by getFieldValue and shared with copies made by duplicate; it stays null until
    * every link getFieldValue needs is present.
    */
   public FormulaField fieldRange;

   public FieldNode2(BaseNode4 node) {
      super(0);
      this.node = node;
   }

   // Looks backwards from the node, then forwards from the story start, for the nearest layout node.
   public static Node3 findResultNode(IntKeyedNode start) {
      Node3 current = start;
      // A layout node is its own answer, except in an AbstractTextFlow story, where the anchor
      // node of the owner of start's anchor part is returned instead.
      if (start.isLayoutNode()) {
         return start.getStory() instanceof AbstractTextFlow ? ((ChainedPart)start.getAnchorPart().getOwner()).getAnchorNode() : current;
      }

      DocumentConverter cursor = start.getStory().getNodes().newCursor();
      // When the cursor cannot be placed on start, no scan runs and the result is null.
      if (cursor.moveTo(start)) {
         while(cursor.moveBack()) {
            current = (Node3)cursor.nextNode();
            if (current.isLayoutNode()) {
               return current;
            }
         }

         // No layout node lies before start, so a fresh cursor is opened on the story of the last
         // node visited (start itself when nothing precedes it) and scanned forward; null means
         // that story has none.
         DocumentConverter forward = current.getStory().getNodes().newCursor();
         while(forward.moveForward()) {
            Node3 candidate = (Node3)forward.nextNode();
            if (candidate.isLayoutNode()) {
               return candidate;
            }
         }
      }

      return null;
   }

   /**
    * Returns the index of the container holding the nearest layout node, or -1 when there is no
    * such node or it has no container.
    */
   public static int findResultIndex(IntKeyedNode start) {
      Context2 result = findResultNode(start);
      if (result != null) {
         NodeContainer container = result.getContainer();
         if (container != null) {
            return container.getIndex();
         }
      }

      return -1;
   }

   @Override
   public final String getMarker() {
      switch(this.node.getNodeType()) {
      case 22:
         return "[";
      case 23:
         return "|";
      case 24:
         return "]";
      default:
         return " ";
      }
   }

   @Override
   public final Node3 getNext() {
      return this.next;
   }

   @Override
   public final void resolveField() {
      try {
         // Runs at most once per instance: flag 1024 is set before anything else, so later calls
         // return at once even if this call replaced nothing. Only kind 2 (node type 22)
         // characters act, and any exception, including the IllegalStateException for a malformed
         // result run, reaches the caller wrapped in a RuntimeException.
         if (this.getNodeKind() == 2 && !this.hasFlag((short)1024)) {
            this.setFlag((short)1024, true);
            int fieldType = this.getFieldType();
            FieldTable table = FieldUtils.table;
            // Field types 0 and 2 go on only when the field value is not a visible field; any
            // other type goes on only when it is not a set-or-ask type.
            if (fieldType != 0 && fieldType != 2 ? !FieldUtils.isSetOrAskType(this.getFieldType()) : !FieldUtils.isVisibleField(this.getFieldValue())) {
               this.getSettings().getClass();
               // A null result leaves the current result nodes untouched.
               Box result = this.getFieldValue().getResult();
               if (result != null) {
                  DocumentConverter cursor = this.getStory().getNodes().newCursor();
                  // The old result starts right after the peer, so the cursor must be able to step
                  // onto the node that follows it.
                  if (!cursor.moveTo(this.getPeer()) || !cursor.moveForward()) {
                     throw new IllegalStateException();
                  }

                  Node3 first = (Node3)cursor.nextNode();
                  Node3 last = null;

                  // Collects the run of consecutive field-result nodes; if the first node is not
                  // one, last stays null and replaceRange inserts the result without removing
                  // anything. Running off the end of the list throws.
                  while(((Node3)cursor.nextNode()).isFieldResult()) {
                     last = (Node3)cursor.nextNode();
                     if (!cursor.moveForward()) {
                        throw new IllegalStateException();
                     }
                  }

                  this.replaceRange(first, last, result, true, null);
                  this.getStory().document.getChangeTracker().refresh();
                  return;
               }
            }
         }

         return;
      } catch (Exception e) {
         throw new RuntimeException(e);
      }
   }

   /**
    * Builds the field once from the begin node, the end node (or null) and the peer, then returns
    * the cached value. Kind 1 needs both a peer and a begin node, kind 2 a peer, kind 3 a begin
    * node; when one is missing the result is null and nothing is cached, so a later call tries
    * again.
    */
   public final FormulaField getFieldValue() {
      if (this.fieldRange == null) {
         FieldNode separator = null;
         switch(this.getNodeKind()) {
         case 1:
            if (this.getPeer() == null || this.getBeginNode() == null) {
               return null;
            }
            break;
         case 2:
            if (this.getPeer() == null) {
               return null;
            }
            break;
         case 3:
            if (this.getBeginNode() == null) {
               return null;
            }
            break;
         default:
            return null;
         }

         RunNode begin = (RunNode)this.getBeginNode().node;
         FlagNode end = (FlagNode)this.getPeer().node;
         // For a type 24 character the peer is the character itself, so its own node becomes the
         // last argument.
         this.fieldRange = LayoutHelper.createField(begin, this.getEndNode() != null ? (FieldNode)this.getEndNode().node : separator, end);
      }

      return this.fieldRange;
   }

   @Override
   public final int getNodeKind() {
      // Throws for any node type other than 22, 23 or 24, which getMarker instead shows as a
      // space.
      switch(this.node.getNodeType()) {
      case 22:
         return 2;
      case 23:
         return 1;
      case 24:
         return 3;
      default:
         throw new IllegalStateException("Unexpected node type.");
      }
   }

   public final int getFieldType() {
      // Read from the begin node, so a null begin node makes this throw NullPointerException.
      return this.getBeginNode().node.fieldType;
   }

   /**
    * Type 24 makes this character and other point their previous links at each other; type 22
    * delegates to its peer and then points other.previous at that peer; type 23 and unknown types
    * throw.
    */
   public final void linkPrevious(FieldNode2 other) {
      switch(this.node.getNodeType()) {
      case 22:
         this.getPeer().linkPrevious(other);
         other.previous = this.getPeer();
         break;
      case 23:
      default:
         throw new IllegalStateException("Unexpected node type.");
      case 24:
         this.previous = other;
         other.previous = this;
      }

   }

   /**
    * Mirror of linkPrevious on the next links: type 24 links both ways, type 23 delegates to its
    * peer (its previous link) and points other.next at it, and type 22 throws.
    */
   public final void linkNext(FieldNode2 other) {
      switch(this.node.getNodeType()) {
      case 22:
      default:
         throw new IllegalStateException("Unexpected node type.");
      case 23:
         this.getPeer().linkNext(other);
         other.next = this.getPeer();
         break;
      case 24:
         this.next = other;
         other.next = this;
      }

   }

   /**
    * Type 22 answers its next link, type 23 its previous link, and type 24 itself.
    */
   public final FieldNode2 getPeer() {
      switch(this.node.getNodeType()) {
      case 22:
         return this.next;
      case 23:
         return this.previous;
      case 24:
         return this;
      default:
         throw new IllegalStateException("Unexpected node type.");
      }
   }

   /**
    * Type 22 hops to its peer and looks again, type 23 is the answer, and type 24 answers its
    * previous link. Example: a type 22 character whose next is a type 24 character returns that
    * character's previous link.
    */
   public final FieldNode2 getEndNode() {
      FieldNode2 current = this;

      while(true) {
         switch(current.node.getNodeType()) {
         case 22:
            current = current.getPeer();
            break;
         case 23:
            return current;
         case 24:
            return current.previous;
         default:
            throw new IllegalStateException("Unexpected node type.");
         }
      }
   }

   /**
    * Type 22 is the answer, type 23 hops to its peer (its previous link) and looks again, and type
    * 24 answers its next link.
    */
   public final FieldNode2 getBeginNode() {
      FieldNode2 current = this;

      while(true) {
         switch(current.node.getNodeType()) {
         case 22:
            return current;
         case 23:
            current.getPeer();
            current = current.getPeer();
            break;
         case 24:
            return current.next;
         default:
            throw new IllegalStateException("Unexpected node type.");
         }
      }
   }

   /**
    * Recomputes the field's result and swaps it into the story. The chosen FieldRange decides
    * which nodes are replaced: type 2 the existing result run after the peer, type 1 the span from
    * the begin node through the peer, type 0 the nodes between the end node and the peer. When
    * update is true, marks at or after the field are detached and the change tracker is refreshed.
    */
   public final void insertField(FormulaField field, AbstractNode collector, boolean update) {
      if (update && this.getAncestor(1024) == null) {
         this.getAncestor(2);
      }

      // prepare is called when needed; if the field is still not prepared afterwards,
      // FieldUpdater.update computes the flags, otherwise they come from the field's saved state.
      if (!field.isPrepared()) {
         field.prepare();
      }

      int flags;
      if (!field.isPrepared()) {
         flags = FieldUpdater.update(field, collector);
      } else {
         flags = FieldUpdater.getUpdateFlags(field.state);
      }

      Box result = field.getResult();
      int position = 1;
      Node3 end = null;
      AbstractNode target = null;
      FieldRange range;
      // An existing result box wins (type 2); with no result, nothing is done when the field is
      // not updatable, flags are 0 or it is a visible field; otherwise type 0 holds
      // computeResult(1) when the field does not keep its format and flag bit 2 is clear, else
      // type 1 holds computeFormattedResult. Example: flags 5 without kept format gives type 0,
      // since 5 & 2 is 0.
      if (result != null) {
         range = new FieldRange(2, 9, result);
      } else if (!field.isUpdatable() || flags == 0 || FieldUtils.isVisibleField(field)) {
         range = null;
      } else if (!field.keepsFormat() && (flags & 2) == 0) {
         range = new FieldRange(0, 9, field.computeResult(1));
      } else {
         range = new FieldRange(1, 9, field.computeFormattedResult());
      }

      // A prepared field's state is restored with its lock state before any nodes change.
      if (field.isPrepared()) {
         FieldUpdater.restore(field.state, field.getLockState());
      }

      if (range != null) {
         int rangeType = range.type;
         Node3 start;
         boolean modified;
         if (rangeType != 0) {
            if (rangeType != 1) {
               if (rangeType != 2) {
                  throw new IllegalStateException("Unexpected field range type.");
               }

               // Type 2 takes the same run of field-result nodes after the peer as resolveField,
               // and every inserted node is marked modified.
               DocumentConverter cursor = this.getStory().getNodes().newCursor();
               if (!cursor.moveTo(this.getPeer()) || !cursor.moveForward()) {
                  throw new IllegalStateException();
               }

               start = (Node3)cursor.nextNode();
               end = null;

               while(((Node3)cursor.nextNode()).isFieldResult()) {
                  end = (Node3)cursor.nextNode();
                  if (!cursor.moveForward()) {
                     throw new IllegalStateException();
                  }
               }

               modified = true;
            } else {
               // Type 1 replaces everything from the begin node through the peer and passes the
               // collector on, so the new nodes are reported to it.
               FieldNode2 begin = this.getBeginNode();
               end = this.getPeer();
               target = collector;
               start = begin;
               modified = false;
            }
         } else {
            // Type 0 starts at the node after the end node; when that node is the peer, end stays
            // null and nothing is removed, otherwise end is the node just before the peer.
            this.getEndNode();
            DocumentConverter cursor = this.getStory().getNodes().newCursor();
            if (!cursor.moveTo(this.getEndNode()) || !cursor.moveForward()) {
               throw new IllegalStateException();
            }

            start = (Node3)cursor.nextNode();
            if (start != this.getPeer()) {
               if (!cursor.moveTo(this.getPeer()) || !cursor.moveBack()) {
                  throw new IllegalStateException();
               }

               end = (Node3)cursor.nextNode();
               target = end;
               this.getEndNode();
            }

            modified = false;
            // Both non-2 branches end with the collector as target and with nothing marked
            // modified.
            target = collector;
         }

         // A peer that is itself a field result forces the new nodes to be marked modified
         // whatever the range type.
         if (this.getPeer().isFieldResult()) {
            modified = true;
         }

         // The list holding start is invalidated before it changes.
         ListContainer parent = (ListContainer)start.getParent();
         if (parent != null) {
            LayoutHelper.invalidate(parent);
         }

         if (update) {
            ListContainer container = (ListContainer)start.getParent();
            if (container != null) {
               DocumentBody document = container.getDocument();
               if (document != null) {
                  // Mark handling runs only when the parent of the container's owner node is a
                  // block of kind 2.
                  Context2 block = (BlockNode)NodeUtils.getOwnerNode(container).getParent();
                  if (block.getKind() == 2) {
                     ArrayList list = new ArrayList<>();
                     int kind = block.getKind();
                     int column = Integer.MAX_VALUE;
                     int row;
                     if (kind != 1 && kind != 2) {
                        if (kind != 16) {
                           row = Integer.MAX_VALUE;
                        } else {
                           row = 0;
                        }
                     } else {
                        // For a kind 2 block the row is its container's start index plus one.
                        row = block.getContainer().getStartIndex() + 1;
                     }

                     int blockKind = block.getKind();
                     if (blockKind != 1) {
                        if (blockKind != 2) {
                           if (blockKind == 16) {
                              Context2 nested = (NestedNode)block;
                              column = 0;
                              for (; nested != null; nested = (NestedNode)nested.owner) {
                                 column++;
                              }
                           }
                        } else {
                           // The column is the block's 1-based position among its container's
                           // children: for the third child the loop adds 2 to the initial 1,
                           // giving 3.
                           for (ParagraphNode sibling = (ParagraphNode)block.getContainer().first; sibling != block; sibling = (ParagraphNode)sibling.getNextSibling()) {
                              position++;
                           }

                           column = position;
                        }
                     }

                     // Collect marks that lie at or after the field's place in the block.
                     for (MarkNode mark : (Iterable<MarkNode>)document.marks) {
                        // Only marks whose partner has kind 2 are considered; the container's own
                        // mark is always taken, others are passed over when they lie in an earlier
                        // paragraph or earlier in the same one. Example: with row 4 and column 3,
                        // a mark at paragraph 4 offset 2 is passed over and one at offset 3 is
                        // taken.
                        if (((MarkNode)mark.partner).getKind() == 2) {
                           if (mark != (MarkNode)container.mark) {
                              Position markPosition = mark.position;
                              int paragraph = markPosition.paragraph;
                              if (paragraph < row || paragraph == row && markPosition.offset < column) {
                                 continue;
                              }
                           }

                           ListUtil.add(list, mark);
                        }
                     }

                     // Removal waits until the scan ends, so document.marks is not changed while
                     // it is being iterated; each removed mark's position becomes Position.NONE.
                     int size = list.size();
                     int index = 0;
                     while (index < size) {
                        Object item = list.get(index);
                        index++;
                        MarkNode mark = (MarkNode)item;
                        Position markPosition = mark.position;
                        document.marks.remove(mark);
                        mark.position = Position.NONE;
                     }
                  }
               }
            }
         }

         // A numbered paragraph around start is laid out first if needed, and its owner is relaid
         // when dirty, before the nodes change.
         ParagraphNode paragraph = (ParagraphNode)start.getAncestor(2);
         if (paragraph != null && paragraph.numbered) {
            if (!paragraph.laidOut) {
               paragraph.layout();
            }

            Context2 owner = paragraph.owner;
            if (owner != null && ((ParagraphNode)owner).dirty) {
               owner.relayout();
            }
         }

         // For type 2 no collector is passed on; the change tracker is refreshed only when update
         // is true.
         this.replaceRange(start, end, (Box)range.content, modified, target);
         if (update) {
            this.getStory().document.getChangeTracker().refresh();
         }
      }
   }

   /**
    * Builds nodes from content and inserts them through the change tracker, then removes the nodes
    * from start through end. A blank or empty box inserts nothing and a null end removes nothing,
    * so either half can run alone.
    */
   public final void replaceRange(Node3 start, Node3 end, Box content, boolean modified, AbstractNode collector) {
      boolean blank = content.isBlank();
      Node3 stop = null;
      if (!blank && !content.isEmpty()) {
         NodeWalker walker = new NodeWalker();
         walker.inStack = new NodeStack();
         walker.boxStack = new NodeStack();
         walker.frameStack = new NodeStack();
         boolean enclosing = true;
         walker.frameState = new Snapshot(1, null, null);
         walker.contextStack = new NodeStack();
         walker.flagStack = new NodeStack();
         walker.lastBase = -1;
         // The walker is set up from scratch on each call: its document comes from the content's
         // source container, while its settings, registry and writer come from start's document.
         WordDocument document = walker.document = content.source.container.getDocument();
         DocumentSettings2 settings = start.getSettings();
         walker.options = settings;
         walker.registry = start.getDocument().getRegistry();
         walker.factory = new DocumentWriter(document, settings, start.getDocument().getContext());
         walker.slots = new Anchor(start);
         walker.cursor = new Cursor3(content);
         settings.getClass();
         ArrayList list = new ArrayList<>();
         Iterator iterator = content.iterator();
         ContentOwner owner = null;
         TextSpan previousSpan = null;

         // Gathers one FontSpec for each type 21 item owned by the same owner as the first item,
         // each built from that span and the span accepted before it.
         while(true) {
            NodeCursor items = (NodeCursor)iterator;
            if (!items.moveNext(true, true)) {
               break;
            }

            ContentItem item = items.current();
            if (owner == null) {
               owner = item.getOwner();
            }

            if (item.getNodeType() == 21 && item.getOwner() == owner) {
               TextSpan span = (TextSpan)item;
               ListUtil.add(list, FontSpec.fromSpan(span, previousSpan, settings));
               previousSpan = span;
            }
         }

         // The gathered specs become the walker's saved context before it is reset.
         FontSpec spec = new FontSpec(list);
         walker.savedContext = new Context4(spec);
         walker.reset();
         DocumentConverter cursor = start.getStory().getNodes().newCursor();
         cursor.requireInList(start);
         // The walker starts from the node before start, or from null when start is first in its
         // list.
         walker.currentNode = cursor.moveBack() ? (Node3)cursor.nextNode() : null;
         walker.toggle = start.getStory() instanceof FramedStory;
         // Story types pick the outer node: 1 none, 2 and 3 the anchor node of start's chained
         // part, 4 the comment node of its content part, 5 the shape story's root, and any other
         // type the first child of the frame's first node, laid out first when it is a Line.
         int mode = start.getStory().getStoryType();
         walker.nodeMode = mode;
         if (mode != 1) {
            if (mode != 2 && mode != 3) {
               if (mode != 4) {
                  if (mode != 5) {
                     Node3 outer = ((ListContainer)((FramedStory)start.getStory()).getFrame().nodes.getFirst()).getFirstChild();
                     walker.outerNode = outer;
                     if (outer instanceof Line) {
                        outer.ensureLayout();
                     }
                  } else {
                     walker.outerNode = ((ShapeStory)start.getStory()).rootNode;
                  }
               } else {
                  walker.outerNode = (SpanComment)((ContentPart)NodeWalker.findTargetOf(start)).getNode();
               }
            } else {
               walker.outerNode = ((ChainedPart)NodeWalker.findTargetOf(start)).getAnchorNode();
            }
         } else {
            walker.outerNode = null;
         }

         WriterContext context = (WriterContext)walker.factory.context;
         // The writer is told whether start sits inside an enclosing node of kind 13.
         boolean insideField = start.findEnclosing(false, 13) == null ? false : enclosing;
         ((WriterFlags)context.flags).enclosed = insideField;
         Node3 first = null;

         // Each node the walker yields is marked modified when asked, inserted through the change
         // tracker and handed to the collector; the first one also sets the frame state's owner to
         // this story.
         while(walker.advance()) {
            if (first == null) {
               walker.frameState.owner = this.getStory();
               first = walker.currentNode;
            }

            if (modified) {
               walker.currentNode.markModified();
            }

            this.getDocument().getChangeTracker().insertNode(walker.frameState, walker.currentNode);
            if (collector != null) {
               collector.collect(walker.currentNode);
            }
         }
      }

      // The stop node is the one after end, or null when end is last, in which case removal runs
      // to the end of the list. Removal happens after insertion and begins at start itself.
      if (end != null) {
         ContentContext tracker = start.getDocument().getChangeTracker();
         end.invalidate();
         DocumentConverter cursor = start.getStory().getNodes().newCursor();
         cursor.requireInList(end);
         if (cursor.moveForward()) {
            stop = (Node3)cursor.nextNode();
         }

         cursor.requireInList(start);

         // Removes the old result nodes, from the start up to the node after the end.
         while(cursor.nextNode() != stop) {
            tracker.removeNode((Node3)cursor.nextNode());
         }

         return;
      }
   }

   @Override
   public final int getLength() {
      // Each field character counts as one unit of length.
      return 1;
   }

   @Override
   public final void linkFrom(HashMap map, Node3 source) {
      // After the base copy, the copy of source's previous link is looked up in map; when it is a
      // FieldNode2 the two copies point their previous links at each other, and when the partner
      // was not copied the link stays unset.
      super.linkFrom(map, source);
      FieldNode2 sourcePrevious = ((FieldNode2)source).previous;
      if (sourcePrevious != null) {
         Class<FieldNode2> type = FieldNode2.class;
         Node3 copy = (Node3)FloatMath.getValue(map, sourcePrevious);
         FieldNode2 copied = (FieldNode2)(!type.isInstance(copy) ? null : copy);
         if (copied != null) {
            this.previous = copied;
            copied.previous = this;
            return;
         }
      }

   }

   @Override
   public final String getOutlineText() {
      // Only field type 88 has outline text, the text of its \o switch; every other type gives
      // null.
      if (this.getFieldType() != 88) {
         return null;
      } else {
         FormulaField field = (ParamNode)this.getFieldValue();
         field.ensureParsed();
         return field.code.getSwitchText("\\o", false);
      }
   }

   @Override
   public final String getDisplayText() {
      // Types 3, 37 and 72 give "#" plus the bookmark name when the field has an \h switch and
      // null otherwise; type 88 joins its first argument with its sub-address; any other type
      // gives null.
      switch(this.getFieldType()) {
      case 3:
         BookmarkField2 refField = (BookmarkField2)this.getFieldValue();
         refField.ensureParsed();
         if (refField.code.hasSwitch("\\h")) {
            return "#" + refField.getBookmarkName();
         }
         break;
      case 37:
         PageRefField pageRefField = (PageRefField)this.getFieldValue();
         pageRefField.ensureParsed();
         if (pageRefField.switches.hasSwitch("\\h")) {
            return "#" + pageRefField.getBookmarkName();
         }
         break;
      case 72:
         BookmarkField noteRefField = (BookmarkField)this.getFieldValue();
         noteRefField.ensureParsed();
         if (noteRefField.switches.hasSwitch("\\h")) {
            return "#" + noteRefField.getBookmarkName();
         }
         break;
      case 88:
         ParamNode linkField = (ParamNode)this.getFieldValue();
         linkField.ensureParsed();
         String address = linkField.code.getArgument(0, true, false);
         // An address starting with "url:" loses those four characters before the join; an empty
         // address is passed on unchanged.
         return TextUtils.join(!StringUtils.isEmpty(address) && StringUtils.startsWith(5, address, "url:") ? StringUtils.remove(0, 4, address) : address, linkField.getSubAddress());
      }

      return null;
   }

   @Override
   public final Node3 duplicate() {
      // The copy shares the wrapped node and the cached field; its next and previous links are not
      // set here, and linkFrom restores previous between copies.
      FieldNode2 copy = new FieldNode2(this.node);
      copy.fieldRange = this.fieldRange;
      this.copyTo(copy);
      return copy;
   }

   @Override
   public final void setNext(Node3 node) {
      // A non-null node that is not a FieldNode2 makes the cast throw ClassCastException.
      this.next = (FieldNode2)node;
   }

   @Override
   public final String getTypeArgument() {
      // Only field type 88 has a type argument, the text of its \t switch; every other type gives
      // an empty string.
      if (this.getFieldType() == 88) {
         FormulaField field = (ParamNode)this.getFieldValue();
         field.ensureParsed();
         return field.code.getSwitchText("\\t", false);
      } else {
         return "";
      }
   }
}
