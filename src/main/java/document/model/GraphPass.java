/*
 * Regenerates field results across a tree of LayoutNode objects, with GraphPass acting as the root
 * set of that tree. updateField builds a pass, inserts the field's node, and calls runPasses and
 * then cleanup. Each pass first runs the tasks scheduled for it in the ScopeSet's PassTable, then
 * processSet walks the nodes and gives each one a mode. In mode 0, placeNode either hands the
 * field to a delegate layout or calls generateNode. generateNode rebuilds the field result while
 * keeping bookmarks (node types 9 and 10) around it, then calls commit and finishNode. Items
 * inserted, containers to remove and fields to lay out are collected in pending and pendingSets,
 * and cleanup processes them once all passes have run.
 */
package document.model;

import document.PendingRun;

import app.io.CharUtils;
import app.io.ListUtil;
import app.io.MapUtil;
import app.io.NameRegistry;
import app.io.StreamState;
import app.io.StringUtils;
import app.render.PageLayout;
import app.view.MainProperties;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class GraphPass extends NodeSet {
   public final Document context;
   /**
    * Writer that cleanup unlinks from the document's recordStreams list, but only for a root pass
    * whose writer still has state.
    */
   public final OdtTrackedChangesWriter hookNode;
   /**
    * Its containers list holds containers that finishNode could not remove at once; cleanup
    * removes them. Cleanup also lays out each field in its fields list.
    */
   public final Anchor pendingSets;
   /**
    * Set by commit when there is no delegate, and by placeNode after a handoff to a delegate that
    * this pass created itself; it makes cleanup flush the layout sink when the document has a
    * layoutRoot.
    */
   public boolean dirty;
   /**
    * May be null; when non-empty, cleanup passes each field to finishFieldLayout and then clears
    * the list.
    */
   public ArrayList deferred;
   /**
    * Set by updateField only while LayoutNode.insertNode runs.
    */
   public boolean hasPending;
   public final boolean isRoot;
   /**
    * In generateNode it limits regeneration to listed field types; in updateField the MergeTask is
    * eager only when this is false.
    */
   public boolean lenient;
   /**
    * When set, processSet gives mode 1 (no placement) to nodes whose FieldBlock has no pending
    * flag.
    */
   public boolean strict;
   /**
    * Pass now running (0, 2 or 3). processSet compares node depth with it, and schedule runs a
    * task at once when the task's pass equals it.
    */
   public int currentPass;
   /**
    * Layout target for field handoff; placeNode may create it lazily, which does not change
    * hasDelegate.
    */
   public AbstractNode delegate;
   /**
    * Records only whether a delegate was given to the constructor.
    */
   public final boolean hasDelegate;
   public final PassMonitor monitor;
   public final ScopeSet scopes;
   /**
    * target collects names for NamedElementCounter, source holds bookmark elements saved by
    * generateNode, and cursor lists items re-inserted into the tree, which cleanup detaches again.
    */
   public final PendingRun pending;
   public final FontSpecHolder resolver;

   /**
    * Only this constructor sets lenient and strict; the other one leaves both false.
    */
   public GraphPass(Document context, boolean lenient, boolean strict) {
      this(context, (AbstractNode)null);
      this.lenient = lenient;
      this.strict = strict;
   }

   /**
    * Builds a root pass with empty pending lists. The scope set and its pass table come from the
    * delegate when the delegate has one.
    */
   public GraphPass(Document context, AbstractNode delegate) {
      PendingRun pendingRun = new PendingRun(0);
      pendingRun.target = new ArrayList();
      pendingRun.cursor = new ArrayList();
      this.pending = pendingRun;
      this.currentPass = 0;
      this.context = context;
      this.hookNode = new OdtTrackedChangesWriter(context);
      Anchor sets = new Anchor(25, false);
      sets.containers = new ArrayList();
      sets.fields = new ArrayList();
      this.pendingSets = sets;
      this.isRoot = true;
      this.delegate = delegate;
      this.hasDelegate = delegate != null;
      this.monitor = new PassMonitor();
      ScopeSet scopeSet;
      // Reusing the delegate's scopes makes this pass read and schedule tasks in the same
      // PassTable as the delegate.
      if (delegate == null || (scopeSet = (ScopeSet)delegate.scopes) == null) {
         scopeSet = new ScopeSet(context);
      }

      this.scopes = scopeSet;
      // The resolver shares the scope set's items list instead of getting its own.
      FontSpecHolder holder = new FontSpecHolder((byte)0);
      holder.owner = this;
      holder.items = scopeSet.items;
      this.resolver = holder;
   }

   /**
    * Post-order release: every descendant's source is released before the node's own source.
    */
   public static void releaseTree(LayoutNode node) {
      if (node.hasChildren()) {
         Iterator children = node.iterator();

         while(children.hasNext()) {
            releaseTree((LayoutNode)children.next());
         }
      }

      node.source.release();
   }

   /**
    * Depth-first test of whether this node or any descendant has a field of type 10, 12 or 72, or
    * a section type.
    */
   public static boolean hasSectionField(LayoutNode node) {
      int type = node.source.getType();
      NameRegistry kinds = FieldUtils.fieldKinds;
      if (type == 10 || type == 12 || type == 72 || FieldUtils.isSectionType(type)) {
         return true;
      } else if (node.hasChildren()) {
         Iterator children = node.iterator();

         while(children.hasNext()) {
            if (hasSectionField((LayoutNode)children.next())) {
               return true;
            }
         }
      }

      return false;
   }

   /**
    * Returns 0 without work for a locked field. Leaving the regenerate block skips the rebuild,
    * but the note-field commit and finishNode still run, and the result is then node.dirtyFlags.
    */
   public static int generateNode(LayoutNode node) {
      if (node.source.isLocked()) {
         return 0;
      } else {
         GraphPass root = LayoutNode.findRoot(node.graph);
         FormulaField field = node.source;
         boolean block = field.isBlock();
         boolean delegated = root.hasDelegate;

         regenerate: {
            // Without a delegate, a block field of one of these section kinds is not regenerated.
            if (block && !delegated) {
               int type = field.getType();
               NameRegistry kinds = FieldUtils.fieldKinds;
               if (type == 10 || type == 12 || type == 72 || FieldUtils.isSectionType(type)) {
                  break regenerate;
               }
            }

            // With a delegate, regeneration happens only when the subtree holds a section-kind
            // field. Outside lenient mode every field that gets this far is regenerated.
            if (!delegated || hasSectionField(node)) {
               // Lenient block fields are regenerated only for the explicit types in the next test
               // or for the ranges 14–35, 37–40, 60–66 and 79–81. For example, type 22 proceeds,
               // while type 50 falls to the default case and is skipped.
               if (root.lenient) {
                  if (field.isBlock()) {
                     int type = field.getType();
                     NameRegistry kinds = FieldUtils.fieldKinds;
                     if (type != 3 && type != 10 && type != 12 && type != 49 && type != 70 && type != 72 && type != 85 && type != 6 && type != 7 && type != 46 && type != 47 && type != 94 && type != 95 && type != 6301 && type != 6302) {
                        listedType:
                        switch(type) {
                        case 14:
                        case 15:
                        case 16:
                        case 17:
                        case 18:
                        case 19:
                        case 20:
                        case 21:
                        case 22:
                        case 23:
                        case 24:
                        case 25:
                        case 26:
                        case 27:
                        case 28:
                        case 29:
                        case 30:
                        case 31:
                        case 32:
                        case 33:
                        case 34:
                        case 35:
                           break;
                        default:
                           switch(type) {
                           case 37:
                           case 38:
                           case 39:
                           case 40:
                              break listedType;
                           default:
                              switch(type) {
                              case 60:
                              case 61:
                              case 62:
                              case 63:
                              case 64:
                              case 65:
                              case 66:
                                 break listedType;
                              default:
                                 switch(type) {
                                 case 79:
                                 case 80:
                                 case 81:
                                    break listedType;
                                 default:
                                    break regenerate;
                                 }
                              }
                           }
                        }
                     }
                  } else {
                     // Lenient non-block fields proceed only for the listed types. Type 70 also
                     // needs block info whose layout kind code is 3 or 4.
                     NameRegistry kinds = FieldUtils.fieldKinds;
                     switch(field.getType()) {
                     case 3:
                     case 6:
                     case 10:
                     case 12:
                     case 22:
                     case 23:
                     case 26:
                     case 31:
                     case 32:
                     case 33:
                     case 38:
                     case 40:
                     case 46:
                     case 49:
                     case 63:
                     case 65:
                     case 66:
                     case 72:
                     case 6301:
                     case 6302:
                        break;
                     case 70: {
                        BlockInfo info = ((FieldBlock)field.run.source).getBlockInfo();
                        if (info == null) {
                           break regenerate;
                        }

                        int kindCode = info.layout.getFieldKindCode();
                        if (kindCode != 3 && kindCode != 4) {
                           break regenerate;
                        }
                        break;
                     }
                     default:
                        break regenerate;
                     }
                  }
               }

               field.buildState();
               Document document = root.context;
               document.getMainStory().getClass();
               ((FieldBlock)field.run.source).getDocument().getMainStory().getClass();
               // marks gathers a MarkEntry for each bookmark node in the field's result range.
               // owner lets the restore step below find the same field again.
               PageLayout marks = new PageLayout();
               marks.cache = new ArrayList();
               marks.enabled = true;
               marks.owner = field;
               // The cursor walks the result range. When it is exhausted, assignDefaults(3) runs
               // and matching entries are cancelled before the loop ends.
               if (field.hasResultNode()) {
                  Box range = field.getRange(1);
                  NodeCursor cursor = new NodeCursor(range, false);

                  while(true) {
                     if (!cursor.advance(true, true)) {
                        ArrayList entries = (ArrayList)marks.cache;
                        marks.assignDefaults(3);
                        ArrayList open = new ArrayList();

                        // Matching start/end pairs cancel each other out and are dropped from the entries.
                        for(int index = entries.size() - 1; index >= 0; --index) {
                           MarkEntry entry = (MarkEntry)entries.get(index);
                           // Scanning backward means removals only touch indices at or above the
                           // current one. For example, kind-2 entries [A, B, A]: A at index 2
                           // opens, B opens, then A at index 0 matches, so both A entries go and
                           // only B is left.
                           if (entry.kind == 2) {
                              int size = open.size();
                              MarkEntry match = null;

                              for(int position = 0; position < size; ++position) {
                                 MarkEntry candidate = (MarkEntry)open.get(position);
                                 if (StringUtils.isEqual(candidate.name, entry.name)) {
                                    match = candidate;
                                    break;
                                 }
                              }

                              if (match == null) {
                                 ListUtil.add(open, entry);
                              } else {
                                 open.remove(match);
                                 entries.remove(match);
                                 entries.remove(entry);
                              }
                           }
                        }
                        break;
                     }

                     ContentItem item = cursor.current();
                     // The first non-inline item met while marks is enabled switches it off and
                     // applies assignDefaults(1). Once it is disabled, non-inline items apply
                     // assignDefaults(2).
                     if (marks.enabled && !LayoutUtils.isInlineType(item.getNodeType())) {
                        marks.enabled = false;
                        marks.assignDefaults(1);
                     }

                     ContentItem next = cursor.current();
                     if (!marks.enabled && !LayoutUtils.isInlineType(next.getNodeType())) {
                        marks.assignDefaults(2);
                     }

                     ContentItem current = cursor.current();
                     // Only bookmark nodes (types 9 and 10) become entries, each with kind 0 and
                     // its name; a bookmark named _GoBack is skipped.
                     if (current.getNodeType() == 9 || current.getNodeType() == 10) {
                        NamedNode named = (NamedNode)current;
                        if (!"_GoBack".equals(named.getName())) {
                           MarkEntry entry = new MarkEntry();
                           entry.node = current;
                           entry.kind = 0;
                           entry.name = named.getName();
                           ((ArrayList)marks.cache).add(entry);
                        }
                     }
                  }
               }

               PendingRun pendingRun = field.getGraphPass().pending;
               // Clearing source means the re-insertion step below runs only when this call
               // captured elements for a type-13 field.
               pendingRun.source = null;
               // For type 13, bookmark elements between the result node and the run's cursor
               // paragraph are saved with positions counted by NamedElementCounter, so they can be
               // put back after the rebuild.
               if (field.getType() == 13) {
                  GroupNode fieldNode = field.getResultNode();
                  ParagraphNode paragraph = (ParagraphNode)field.run.cursor;
                  Box box = new Box(fieldNode, paragraph);
                  ArrayList names = (ArrayList)pendingRun.target;
                  int[] nodeKinds = new int[]{9, 10};
                  NamedElementCounter counter = new NamedElementCounter(box, nodeKinds);
                  ArrayList indexes = counter.indexes = new ArrayList();
                  counter.names = names;
                  counter.endMarker = (ShapeNode2)box.start.body.getChild(8);
                  ArrayList elements = counter.collectElements();
                  elements.size();
                  indexes.size();
                  int count = elements.size();
                  ParsedDocument[] saved = new ParsedDocument[count];

                  // Each saved entry pairs an element with its recorded index. That index is later
                  // used as a count of sibling steps from the enclosing body.
                  for(int index = 0; index < count; ++index) {
                     ContentItem element = (ContentItem)elements.get(index);
                     int position = (Integer)counter.indexes.get(index);
                     ParsedDocument entry = new ParsedDocument((short)5);
                     entry.payload = element;
                     entry.count = position;
                     saved[index] = entry;
                  }

                  pendingRun.source = saved;
               }

               field.ensureParsed();

               AbstractNode layout;
               // A field whose code carries text is rebuilt through a BookmarkLayout over that
               // text; otherwise the field creates its own node.
               if (field.code.text != null) {
                  field.ensureParsed();
                  String text = field.code.text;
                  layout = new BookmarkLayout(field, text);
               } else {
                  layout = field.createNode();
               }

               boolean changed;
               // With props flag 2 nothing is rebuilt. The field counts as changed, and gets flag
               // 1, only if its result node is no longer followed directly by the run's cursor
               // paragraph.
               if ((field.props.flags & 2) != 0) {
                  if (field.hasResultNode() && field.getResultNode().nextSibling != (ParagraphNode)field.run.cursor) {
                     changed = true;
                     field.setFlag(1);
                  } else {
                     changed = false;
                  }
               } else if (layout != null) {
                  layout.reset();
                  FormulaField owner = (FormulaField)marks.owner;
                  ArrayList bookmarks = ContentQuery.findByKind(owner.getRange(1), 9, 10);
                  HashMap normalized = new HashMap();
                  HashMap duplicates = new HashMap();
                  int size = bookmarks.size();

                  // Names that collide after normalization are remembered and their marks stay in place.
                  for(int index = 0; index < size; ++index) {
                     // A name whose key is already present is recorded in duplicates and removes
                     // the key. For example, names X, Y and Z with one shared key: X adds the key,
                     // Y is put in duplicates and removes the key, and Z adds the key again.
                     String name = ((NamedNode)bookmarks.get(index)).getName();
                     String key = StringUtils.normalize(name);
                     if (normalized.containsKey(key)) {
                        if (normalized.containsKey(key)) {
                           MapUtil.remove(normalized, key);
                        }

                        if (!duplicates.containsKey(name)) {
                           MapUtil.put(duplicates, name, Boolean.FALSE);
                        }
                     } else if (!normalized.containsKey(key)) {
                        MapUtil.put(normalized, key, Boolean.FALSE);
                     }
                  }

                  // Entries whose name is not in duplicates are moved back into the tree: kinds 2
                  // and 3 beside the cursor paragraph in this forward loop, and kind 1 beside the
                  // result node in the backward loop below.
                  int forward = 0;
                  ArrayList entries;
                  while(true) {
                     entries = (ArrayList)marks.cache;
                     if (forward >= entries.size()) {
                        break;
                     }

                     MarkEntry entry = (MarkEntry)entries.get(forward);
                     if (!duplicates.containsKey(entry.name)) {
                        int kind = entry.kind;
                        if (kind == 2 || kind == 3) {
                           ParentNode parent = ((ParagraphNode)owner.run.cursor).getParent();
                           ParagraphNode paragraph = (ParagraphNode)owner.run.cursor;
                           parent.insertChild(entry.node, paragraph, false);
                        }
                     }

                     ++forward;
                  }

                  for(int backward = entries.size() - 1; backward >= 0; --backward) {
                     MarkEntry entry = (MarkEntry)entries.get(backward);
                     if (!duplicates.containsKey(entry.name) && entry.kind == 1) {
                        ParentNode parent = owner.getResultNode().getParentNode();
                        GroupNode fieldNode = owner.getResultNode();
                        parent.insertChild(entry.node, fieldNode, true);
                     }
                  }

                  ParsedDocument[] saved = (ParsedDocument[])pendingRun.source;
                  // Saved type-13 elements are put back from last to first. Each one goes into the
                  // container reached by stepping entry.count siblings from the body, stopping
                  // early at the last sibling. The result node is the reference only when no step
                  // was taken. For example, count 2 with enough siblings inserts into the body's
                  // second following sibling with a null reference.
                  if (saved != null && saved.length != 0) {
                     field.setLinked(false);
                     ContainerNode body = (ContainerNode)field.getResultNode().findAncestor(8);

                     for(int index = ((ParsedDocument[])pendingRun.source).length - 1; index >= 0; --index) {
                        ParsedDocument entry = ((ParsedDocument[])pendingRun.source)[index];
                        int count = entry.count;
                        ContainerNode target = body;

                        for(int step = 0; step < count && target.getNextSibling() != null; target = (ContainerNode)target.getNextSibling(), ++step) {
                        }

                        GroupNode reference = target == body ? field.getResultNode() : null;
                        ContentItem item = (ContentItem)entry.payload;
                        target.insertChild(item, reference, true);
                        // Recording the item in pending.cursor lets cleanup detach it after all
                        // passes.
                        ListUtil.add((ArrayList)pendingRun.cursor, item);
                     }
                  }

                  // The pending flags on the run's source block, cursor paragraph and target field
                  // node are cleared once the rebuild is done.
                  DocumentConverter run = field.run;
                  ((FieldBlock)run.source).hasPending = false;
                  ((ParagraphNode)run.cursor).hasPending = false;
                  FieldNode fieldNode = (FieldNode)run.target;
                  if (fieldNode != null) {
                     fieldNode.hasPending = false;
                  }

                  changed = true;
               } else {
                  changed = false;
               }

               if (changed) {
                  // A change is committed with area marking, which also reattaches the node's tag
                  // to its parent field.
                  root.commit(node, true);
               }

               document.getMainStory().getClass();
               field.layoutNode = null;
            }
         }

         // Note fields are committed whether or not they were regenerated; area marking depends on
         // whether the field is a block.
         if (FieldUtils.isNoteFieldType(field.getType())) {
            ScopedStep step = new ScopedStep(0, null);
            step.target = node;
            step.setRange(field.getRange(1));
            root.commit(node, field.isBlock());
         }

         finishNode(node, root);
         return node.dirtyFlags;
      }
   }

   /**
    * Reports whether any descendant was given deferral mode 2 by processSet, which stores modes in
    * parentCount. An arranged node answers false without looking at its children.
    */
   public static boolean hasDeferredChild(LayoutNode node) {
      if (node.needsArrange) {
         return false;
      } else {
         Iterator children = node.iterator();

         LayoutNode child;
         do {
            if (!children.hasNext()) {
               return false;
            }

            child = (LayoutNode)children.next();
            if (child.parentCount == 2) {
               return true;
            }
         } while(!hasDeferredChild(child));

         return true;
      }
   }

   /**
    * Walks up the ancestors. At each ancestor with nested fields, it asks that field for the flag
    * of the child on the path, using child.tag. The first nonzero flag is returned, and 0 is
    * returned once the root is passed.
    */
   public static int findBlockFlag(LayoutNode node) {
      LayoutNode parent = node.getParentNode();

      while(true) {
         LayoutNode child = node;
         node = parent;
         if (node == null) {
            return 0;
         }

         FormulaField field = node.source;
         if (field.hasNested()) {
            field.ensureParsed();
            int flag = field.getBlockFlag((Refreshable)child.tag);
            if (flag != 0) {
               return flag;
            }
         }

         parent = node.getParentNode();
      }
   }

   /**
    * A node with flag bit 1 is laid out and its children are not visited. Otherwise the children
    * are handled recursively, but the result stays false even if a child was laid out.
    */
   public static boolean layoutFlagged(LayoutNode node, GraphPass pass) {
      if ((node.flags & 1) != 0) {
         pass.pendingSets.getClass();
         LayoutHelper.layoutField(node.source);
         return true;
      } else {
         if (node.hasChildren()) {
            Iterator children = node.iterator();

            while(children.hasNext()) {
               layoutFlagged((LayoutNode)children.next(), pass);
            }
         }

         return false;
      }
   }

   /**
    * Entry point: each call builds a fresh pass around the field's document. A merge task is
    * scheduled for pass 3, so it runs when runPasses reaches that pass. Returns 0 when no node
    * could be inserted.
    */
   public static int updateField(FormulaField field, AbstractNode delegate) {
      Document document = ((FieldBlock)field.run.source).getDocument();
      GraphPass pass = new GraphPass(document, delegate);
      pass.hasPending = true;
      LayoutNode node = LayoutNode.insertNode(field, false, pass, (LayoutNode)null, true);
      if (node != null) {
         node.needsMeasure = true;
      }

      pass.hasPending = false;
      if (node != null && node.canMerge()) {
         boolean eager = !pass.lenient;
         Document context = pass.context;
         pass.schedule(new MergeTask(context, eager), 3);
      }

      if (node == null) {
         return 0;
      }

      try {
         pass.runPasses();
         pass.cleanup();
         return node.dirtyFlags;
      } finally {
         if (node.cache != null) {
            node.cache = null;
         }
      }
   }

   /**
    * Marks the node as done, lays out flagged fields, may remove an emptied container, and tears
    * down a parentless node.
    */
   public static void finishNode(LayoutNode node, GraphPass pass) {
      node.wrapsText = true;
      FormulaField field = node.source;
      ContainerNode container;
      // A container can be removed only when the run's source block and cursor paragraph share it.
      if (((FieldBlock)field.run.source).getContainer() == ((ParagraphNode)field.run.cursor).getContainer()) {
         container = ((FieldBlock)field.run.source).getContainer();
      } else {
         container = null;
      }

      LayoutNode top;
      // Climbs to the highest ancestor reachable through a chain of blocking parents.
      for(top = node; top.getParentNode() != null && top.getParentNode().isBlocking(); top = top.getParentNode()) {
      }

      boolean laidOut;
      // A blocking node at the top of that chain lays out its flagged subtree. Otherwise only a
      // node with an empty result text and flag bit 1 is laid out directly.
      if (node == top && node.isBlocking()) {
         laidOut = layoutFlagged(node, pass);
      } else if (StringUtils.isEqual(field.getResultText(false), "") && (node.flags & 1) != 0) {
         pass.pendingSets.getClass();
         LayoutHelper.layoutField(node.source);
         laidOut = true;
      } else {
         laidOut = false;
      }

      removal: {
         if (container != null) {
            int flags = node.flags;
            // Removal requires node flag 8. Flag 16 also allows text nodes whose characters are
            // all whitespace or space-like.
            if ((flags & 8) != 0) {
               boolean allowSpaces = (flags & 16) != 0;

               // Only a container holding nothing but blank content may be removed.
               for(ContentItem child = container.firstChild; child != null; child = child.nextSibling) {
                  // Text nodes (type 21) are tested for blank text and other nodes for emptiness.
                  // Any failing child stops removal, except a text node when spaces are allowed,
                  // which is then checked character by character.
                  if (child.getNodeType() == 21 ? !StringUtils.isWhitespaceOnly(child.getText()) : !LayoutUtils.isEmptyItem(child)) {
                     if (!allowSpaces || child.getNodeType() != 21) {
                        break removal;
                     }

                     String text = child.getText();
                     for(int index = 0; index < text.length(); ++index) {
                        char character = text.charAt(index);
                        if (!CharUtils.isWhitespace(character) && !StringUtils.isSpaceLike(character)) {
                           break removal;
                        }
                     }
                  }
               }

               int[] parentKinds = ParentNodes.kinds;
               Class<ParentNode> parentClass = ParentNode.class;
               ContentItem first = container.getFirstChild();
               ParentNode firstParent = (ParentNode)(!parentClass.isInstance(first) ? null : first);
               // When the first child is not a parent node, or is a leaf parent other than type 8,
               // removal is cancelled if the container and each ancestor up to one of type 3, 7,
               // 19 or 20 are all last children. A following sibling on the way, or reaching the
               // top, lets removal go on.
               if (firstParent == null || firstParent.getNodeType() != 8 && ParentNodes.isLeafParent(firstParent)) {
                  ContentItem current = container;
                  while(current != null && current.getNodeType() != 3 && current.getNodeType() != 7 && current.getNodeType() != 19 && current.getNodeType() != 20) {
                     if (current.getNextSibling() == null) {
                        current = current.getParentNode();
                        continue;
                     }

                     current = null;
                  }

                  if (current != null) {
                     break removal;
                  }
               }

               Anchor sets = pass.pendingSets;
               sets.getClass();
               // A container without type 9 or 10 nodes is removed now, and every ancestor field
               // loses its code and is invalidated. Otherwise removal waits for cleanup.
               if (container.getNodeAt(9, 0, true) == null && container.getNodeAt(10, 0, true) == null) {
                  container.removeFromParent();
                  LayoutNode current = node;

                  while(current.hasParent()) {
                     current = current.getParentNode();
                     FormulaField parentField = current.source;
                     parentField.code = null;
                     parentField.invalidate();
                  }
               } else {
                  ListUtil.add((ArrayList)sets.containers, (Object)container);
               }
            }
         }
      }

      // Once laid out, the node's flags are all cleared.
      if (laidOut) {
         node.flags = 0;
      }

      // A parentless node releases its whole tree and leaves the graph by disconnecting its left
      // and right links.
      if (!node.hasParent()) {
         releaseTree(node);
         if (node.graph != null) {
            LayoutNode firstRef = node.left;
            node.disconnectLink(firstRef, false);
            LayoutNode secondRef = node.right;
            node.disconnectLink(secondRef, true);
            node.graph = null;
         }
      }

   }

   /**
    * Chooses between handing a field to the delegate layout and regenerating it here.
    */
   public final void placeNode(LayoutNode node) {
      boolean delegated = this.hasDelegate;

      createLayout: {
         // Only for non-block fields without a delegate: a DocumentLayout is created when the
         // document has a layoutRoot or the field type is 8, 72, 73 or a section type. Other
         // fields are regenerated directly.
         if (!delegated && this.delegate == null && !node.source.isBlock()) {
            Document document = this.context;
            if (document.layoutRoot == null) {
               int type = node.source.getType();
               NameRegistry kinds = FieldUtils.fieldKinds;
               if (type != 8 && type != 72 && type != 73 && !FieldUtils.isSectionType(type)) {
                  break createLayout;
               }
            }

            MainProperties properties = document.getMainProperties(true);
            DocumentLayout layout = new DocumentLayout(this.scopes);
            layout.document = properties.document;
            this.delegate = layout;
         }
      }

      // With a delegate given at construction, handoff is tried only for nodes that have a parent,
      // are roots, or are note fields.
      if (this.delegate != null && (!delegated || node.hasParent() || node.isRoot || FieldUtils.isNoteFieldType(node.source.getType()))) {
         AbstractNode target = this.delegate;
         FormulaField field = node.source;
         boolean attached = node.hasParent();
         boolean detached = !attached;
         // An attached field that is not a note field is always regenerated here, even when a
         // delegate exists.
         if (attached && !FieldUtils.isNoteFieldType(field.getType())) {
            generateNode(node);
            return;
         }

         // Handoff needs the delegate's block or inline kind to match the field and a slot for the
         // field's block; otherwise generateNode runs as a fallback.
         if (target.isBlockLayout() == field.isBlock()) {
            FieldTarget slot = target.findField((FieldBlock)field.run.source);
            if (slot != null) {
               slot.insertField(field, target, detached);
               if (!delegated) {
                  this.dirty = true;
               }

               return;
            }
         }
      }

      generateNode(node);
   }

   /**
    * Returns true when no node in the set was given deferral mode 2. Nodes marked wrapsText have
    * already been finished and are skipped.
    */
   public final boolean processSet(GraphNode set) {
      if (!set.hasChildren()) {
         return true;
      } else {
         while(true) {
            Iterator children = set.iterator();
            boolean complete = true;

            while(children.hasNext()) {
               LayoutNode node = (LayoutNode)children.next();
               if (!node.wrapsText) {
                  boolean arranged = node.needsArrange;
                  FormulaField field = node.source;
                  // An unarranged node first runs its nested children with pendingCount 0 and then
                  // again. It becomes arranged, with depth raised to the field's minimum, only
                  // when its children completed and no ancestor block flag applies.
                  if (!arranged) {
                     boolean blocked = findBlockFlag(node) != 0;

                     if (!blocked && field.hasNested()) {
                        node.pendingCount = 0;
                        this.processSet(node);
                        node.pendingCount = 1;
                     }

                     if (this.processSet(node) && !blocked) {
                        int minDepth = field.getMinDepth();
                        if (node.depth < minDepth) {
                           node.depth = minDepth;
                        }

                        node.needsArrange = true;
                     }
                  }

                  GraphPass root = LayoutNode.findRoot(node.graph);
                  int mode = findBlockFlag(node);
                  // Strict mode gives mode 1 unless the field's block is pending. Otherwise an
                  // ancestor flag of 2 or 3 is kept. A node deeper than currentPass, mergeable, or
                  // with a deferred descendant gets 2. Otherwise flag 1 stays 1, and flag 0 gives
                  // 0 if arranged and 2 if not. For example, depth 3 during pass 2 defers the node
                  // until pass 3.
                  if (!this.strict || ((FieldBlock)field.run.source).hasPending) {
                     if (mode != 3 && mode != 2) {
                        if (node.depth <= this.currentPass && !node.canMerge() && !hasDeferredChild(node)) {
                           if (mode != 1) {
                              mode = node.needsArrange ? 0 : 2;
                           }
                        } else {
                           mode = 2;
                        }
                     }
                  } else {
                     mode = 1;
                  }

                  // The mode is stored in parentCount, where hasDeferredChild reads value 2.
                  node.parentCount = mode;
                  PassMonitor monitor = root.monitor;
                  try {
                     switch(mode) {
                     case 0:
                        this.placeNode(node);
                        break;
                     case 1:
                     case 3:
                        break;
                     case 2:
                        complete = false;
                        break;
                     default:
                        // findBlockFlag can pass any nonzero field flag through, so a value
                        // outside 0 to 3 ends here.
                        throw new IllegalArgumentException();
                     }
                  } finally {
                     monitor.getClass();
                  }
               }
            }

            if (set == this) {
               return complete;
            }

            // A nested set repeats its walk after being invalidated, until its field has code
            // again.
            FormulaField field = ((LayoutNode)set).source;
            if (field.code != null) {
               return complete;
            }

            field.invalidate();
         }
      }
   }

   public final void runPasses() {
      // Runs passes 0, 2 and 3, so currentPass is never 1 during this loop. Each pass runs that
      // pass's scheduled tasks before walking the tree.
      for(int pass = 0; pass <= 3; ++pass) {
         PassMonitor monitor = this.monitor;
         if (pass != 1) {
            this.currentPass = pass;
            monitor.getClass();
            PassTable table = this.scopes.table;
            int current = this.currentPass;
            ArrayList tasks = (ArrayList)table.lists[current];
            if (tasks != null) {
               // Size is read once, so tasks added to this list during the loop are not run by it;
               // schedule already runs those itself because they target the current pass.
               int size = tasks.size();

               for(int index = 0; index < size; ++index) {
                  PassTask task = (PassTask)tasks.get(index);
                  task.run();
               }
            }

            this.processSet(this);
         } else {
            monitor.getClass();
         }
      }

   }

   /**
    * Tasks are kept unique per pass by comparing keys with ==. A new task for the pass already
    * running is run at once. One scheduled for a later pass waits until runPasses reaches it.
    */
   public final void schedule(PassTask task, int pass) {
      PassTable table = this.scopes.table;
      ArrayList tasks = (ArrayList)table.lists[pass];
      boolean present = false;
      if (tasks != null) {
         int size = tasks.size();

         for(int index = 0; index < size; ++index) {
            PassTask existing = (PassTask)tasks.get(index);
            if (task.getKey() == existing.getKey()) {
               present = true;
               break;
            }
         }

         if (present) {
            return;
         }
      } else {
         tasks = new ArrayList();
         table.lists[pass] = tasks;
      }

      ListUtil.add(tasks, task);
      if (pass == this.currentPass) {
         task.run();
      }

   }

   /**
    * Records a regenerated node, optionally marks its area, and hooks its tag into the parent
    * field.
    */
   public final void commit(LayoutNode node, boolean mark) {
      if (!this.hasDelegate) {
         this.dirty = true;
      }

      if (mark) {
         node.markArea(1);
      }

      if (node.hasParent()) {
         // Tags of fields that are not visible are refreshed before being attached to the parent
         // field.
         if (!FieldUtils.isVisibleField(node.source)) {
            ((Refreshable)node.tag).refresh();
         }

         LayoutNode parent = node.getParentNode();
         parent.getClass();
         Refreshable tag = (Refreshable)node.tag;
         parent.source.attach(tag);
      }

   }

   /**
    * Must follow runPasses: it undoes temporary insertions, then applies the layouts and removals
    * collected during the passes.
    */
   public final void cleanup() {
      ArrayList inserted = (ArrayList)this.pending.cursor;
      int size = inserted.size();

      // Items re-inserted by generateNode are detached again if they still have a parent.
      for(int index = 0; index < size; ++index) {
         ContentItem item = (ContentItem)inserted.get(index);
         if (item.getParentNode() != null) {
            item.removeFromParent();
         }
      }

      Anchor sets = this.pendingSets;
      ArrayList fields = sets.fields;
      size = fields.size();

      for(int index = 0; index < size; ++index) {
         LayoutHelper.layoutField((FormulaField)fields.get(index));
      }

      ArrayList containers = (ArrayList)sets.containers;
      size = containers.size();

      // Containers are removed only if they are still attached.
      for(int index = 0; index < size; ++index) {
         ContentItem container = (ContainerNode)containers.get(index);
         if (container.getParentNode() != null) {
            container.removeFromParent();
         }
      }

      if (this.deferred != null && this.deferred.size() != 0) {
         ArrayList pendingFields = this.deferred;
         int count = pendingFields.size();

         for(int index = 0; index < count; ++index) {
            FormulaField field = (FormulaField)pendingFields.get(index);
            LayoutHelper.finishFieldLayout(field);
         }

         this.deferred.clear();
      }

      if (this.isRoot) {
         OdtTrackedChangesWriter hook = this.hookNode;
         if ((StreamState)hook.state != null) {
            NodeFilter streams = ((Document)hook.context).recordStreams;
            OdtTrackedChangesWriter current = (OdtTrackedChangesWriter)streams.head;
            OdtTrackedChangesWriter previous = null;

            // Unlink this writer from the document's list of record streams.
            while(current != null) {
               if (current != hook) {
                  OdtTrackedChangesWriter next = (OdtTrackedChangesWriter)current.state;
                  previous = current;
                  current = next;
                  continue;
               }

               // Removing the head moves the list head forward; otherwise the previous writer is
               // linked past this one.
               if (current == (OdtTrackedChangesWriter)streams.head) {
                  streams.head = (OdtTrackedChangesWriter)current.state;
               } else {
                  previous.state = (OdtTrackedChangesWriter)current.state;
               }

               current.state = null;
               break;
            }

            hook.state = null;
         }
      }

      // The layout sink is flushed only if something was committed without a delegate and the
      // document has a layoutRoot.
      if (this.dirty) {
         Document document = this.context;
         if (document.layoutRoot != null) {
            ((LayoutSink)document.getMainProperties(true).sink).flushLayout();
         }
      }

   }
}
