package document.model;

import app.io.NodeStack;
import app.io.StringEscaper;
import java.util.Iterator;

// Base class of document tree nodes with parent and sibling links.
public abstract class ContentItem implements Cloneable {

  /**
   * A new node's parent starts as the owning document's root node, not null. With no document it
   * is null.
   */
  public ContentItem(Document2 ownerDocument) {
    setDocumentRoot(ownerDocument);
  }

  public ContentItem parentNode;
  public ContentItem prevSibling;
  public ContentItem nextSibling;
  // Neighbouring nodes on the start and end side, where a structured tag's edge is looked for.
  public ContentItem startNeighbor;
  public ContentItem endNeighbor;

  public abstract boolean acceptVisitor(DocumentVisitor visitor);

  // Stack of nodes from this node up to the root, root on top.
  public static NodeStack pathToRoot(ContentItem node) {
    NodeStack s = new NodeStack();
    while (node != null) {
      s.push(node);
      node = node.getParentNode();
    }
    return s;
  }

  // Pops both stacks while their tops are equal; returns the last shared node.
  public static ContentItem commonAncestor(NodeStack a, NodeStack b) {
    ContentItem ancestor = null;
    while (a.peek() == b.peek()) {
      ancestor = (ContentItem) a.pop();
      b.pop();
      if (a.size() == 0 || b.size() == 0)
        break;
    }
    return ancestor;
  }

  /** Returns the type of node as a string. */
  public static String nodeTypeName(int nodeType) {
    String typeName;
    switch (nodeType) {
      case 0:
        typeName = "Any";
        break;
      case 1:
        typeName = "Document";
        break;
      case 2:
        typeName = "Section";
        break;
      case 3:
        typeName = "Body";
        break;
      case 4:
        typeName = "HeaderFooter";
        break;
      case 5:
        typeName = "Table";
        break;
      case 6:
        typeName = "Row";
        break;
      case 7:
        typeName = "Cell";
        break;
      case 8:
        typeName = "Paragraph";
        break;
      case 9:
        typeName = "BookmarkStart";
        break;
      case 10:
        typeName = "BookmarkEnd";
        break;
      case 11:
        typeName = "EditableRangeStart";
        break;
      case 12:
        typeName = "EditableRangeEnd";
        break;
      case 13:
        typeName = "MoveFromRangeStart";
        break;
      case 14:
        typeName = "MoveFromRangeEnd";
        break;
      case 15:
        typeName = "MoveToRangeStart";
        break;
      case 16:
        typeName = "MoveToRangeEnd";
        break;
      case 17:
        typeName = "GroupShape";
        break;
      case 18:
        typeName = "Shape";
        break;
      case 19:
        typeName = "Comment";
        break;
      case 20:
        typeName = "Footnote";
        break;
      case 21:
        typeName = "Run";
        break;
      case 22:
        typeName = "FieldStart";
        break;
      case 23:
        typeName = "FieldSeparator";
        break;
      case 24:
        typeName = "FieldEnd";
        break;
      case 25:
        typeName = "FormField";
        break;
      case 26:
        typeName = "SpecialChar";
        break;
      case 27:
        typeName = "SmartTag";
        break;
      case 28:
        typeName = "StructuredDocumentTag";
        break;
      case 29:
        typeName = "StructuredDocumentTagRangeStart";
        break;
      case 30:
        typeName = "StructuredDocumentTagRangeEnd";
        break;
      case 31:
        typeName = "GlossaryDocument";
        break;
      case 32:
        typeName = "BuildingBlock";
        break;
      case 33:
        typeName = "CommentRangeStart";
        break;
      case 34:
        typeName = "CommentRangeEnd";
        break;
      case 35:
        typeName = "OfficeMath";
        break;
      case 36:
        typeName = "SubDocument";
        break;
      case 37:
        typeName = "System";
        break;
      case 38:
        typeName = "Null";
        break;
      default:
        typeName = "Unknown node type.";
        break;
    }

    return typeName;
  }

  /**
   * Returns true for visitor actions 0 and 1, false for 2, and throws for any other value.
   */
  public static boolean checkVisitorAction(int actionCode) {
    boolean returnValue = false;
    switch (actionCode) {
      case 0:
      case 1:
        returnValue = true;
        break;

      case 2:
        returnValue = false;
        break;

      default:
        throw new IllegalStateException("Unknown visitor action.");
    }
    return returnValue;
  }

  /**
   * Returns true if thisNode comes before other in the document, false otherwise.
   */
  public static boolean isBefore(ContentItem thisNode, ContentItem other) {
    // A node is never before itself: commonAncestor empties both stacks, and the size check below
    // returns false.
    if (thisNode == null || other == null)
      return false;

    NodeStack sThis = pathToRoot(thisNode);
    NodeStack sOther = pathToRoot(other);

    ContentItem commonAnc = commonAncestor(sThis, sOther);

    // No common ancestor, cannot walk, return false.
    if (commonAnc == null)
      return false;

    // If the left or right are empty, then one node is an ancestor of the other.
    if (sThis.size() == 0 || sOther.size() == 0) {
      // other lies below thisNode, therefore thisNode is before it
      if (sOther.size() > 0)
        return true;
      else
          return false;
    }

    // These tops are the two different children of the common ancestor on each path. Whichever the
    // walker meets first decides the order.
    Object tN = sThis.peek();
    Object oN = sOther.peek();

    // The common ancestor has children below it on both paths, so it is treated as a ParentNode.
    NodeCollection children = ((ParentNode) commonAnc).newWalker();
    NodeIterator it = new NodeIterator(children);
    while (it.hasNext()) {
      ContentItem n = (ContentItem) it.next();
      if (n == tN)
        return true;
      else if (n == oN)
        break;
    }

    return false;
  }

  /**
   * Types 1, 2, and 3 or 4 map directly to roles 0, 1 and 2. Other nodes are tested in order:
   * spacer gives 4, trailing 5, leading 3, placeholder 6, and anything else 7.
   */
  public final int classifyRole() {
    int nt = getNodeType();

    switch (nt) {
      case 1:
        return 0;

      case 2:
        return 1;

      case 3:
      case 4:
        return 2;

      default:
        boolean placeholder = LayoutUtils.isPlaceholder(this);
        boolean leading = LayoutUtils.isLeading(this);
        boolean trailing = LayoutUtils.isTrailing(this);
        boolean spacer = LayoutUtils.isSpacer(this);
        ContentItem parentPath = getParentNode();

        // The parent's role is computed only under a type-28 parent, and is 7 otherwise. The
        // parent type is 38 when there is no parent.
        int parentRole = (parentPath != null && parentPath.getNodeType() == 28) ? getParentNode().classifyRole() : 7;
        int parentType = parentPath != null ? parentPath.getNodeType() : 38;

        if (spacer == true && (placeholder == false && leading == false && trailing == false || parentRole == 4
                               || parentType == 5))
          return 4;

        if (trailing == true && (placeholder == false && leading == false || parentRole == 5
                                 || parentType == 6))
          return 5;

        if (leading == true && (placeholder == false || parentRole == 3
                                || parentPath != null && parentPath.classifyRole() != 3 && parentRole != 6
                                && parentType != 27 && parentType != 35))
          return 3;
        if (placeholder == true)
          return 6;
        return 7;
    }
  }

  // True if every node reached through nextSibling is ignorable.
  public final boolean hasOnlyIgnorableFollowers() {
    // No following siblings also gives true.
    for (ContentItem s = nextSibling; s != null; s = s.nextSibling)
      if (LayoutUtils.isIgnorable(s)) {} else
        return false;
    return true;
  }

  public final boolean isFirstChild() {
    return getParentNode() == null || this == getParentNode().firstChild;
  }

  // Follows nextSibling, skipping transparent node types.
  public final ContentItem getNextSibling() {
    ContentItem n = this;
    do {
      n = n.nextSibling;
    } while (n != null && LayoutUtils.isTransparentType(n.getNodeType()));

    return n;
  }

  /**
   * Walks backward through getPreviousNode to the first block node. Returns null when none is
   * found.
   */
  public final ParentNode getNextBlockNode() {
    ContentItem n = this;
    do {
      n = n.getPreviousNode();
    } while (n != null && n.isBlockNode() == false);

    return (ParentNode) n;
  }

  /**
   * Returns true if node is an ancestor of this node.
   */
  public final boolean isDescendantOf(ContentItem node) {
    // A null argument throws instead of returning false. The loop stops if the parent chain leads
    // back to this node.
    if (node == null)
      throw new NullPointerException("node");
    ContentItem n = this;
    do {
      if ((n = n.getParentNode()) == this)
        break;
      if (n == node)
        return true;
    } while (n != null);
    return false;
  }

  /**
   * Walks forward through getNextNode to the first block node. Returns null when none is found.
   */
  public final ParentNode getNextLeafBlock() {
    ContentItem n = this;
    do {
      n = n.getNextNode();
    } while (n != null && n.isBlockNode() == false);

    return (ParentNode) n;
  }

  public final ContentItem getPreviousNode() {
    ContentItem n = LayoutUtils.resolveBackward(this.prevSibling, false);
    // At the first sibling, the walk continues before the parent only when hasParentTraversal
    // allows it.
    if (n == null && LayoutUtils.hasParentTraversal(getParentNode()) == true)
      n = getParentNode().getPreviousNode();
    return n;
  }

  public final ContentItem getNextNode() {
    ContentItem n = LayoutUtils.resolveForward(this.nextSibling, false);
    if (n == null && LayoutUtils.hasParentTraversal(getParentNode()) == true) {
      return getParentNode().getNextNode();
    }
    return n;
  }

  // Follows nextSibling, skipping transparent node types.
  public final ContentItem getLastSibling() {
    ContentItem n = this;
    do {
      n = n.nextSibling;
    } while (n != null && LayoutUtils.isTransparentType(n.getNodeType()));
    return n;
  }

  /**
   * Returns the root as MainDocument, or the main document the root belongs to.
   */
  public final MainDocument getMainDocumentOrNull() {
    MainDocument docu = null;
    Document2 sn = getDocumentRoot();
    // Any root that is not a MainDocument is cast to BodyNode, so other root types throw here.
    docu = (sn instanceof MainDocument) ? (MainDocument) sn : sn == null ? null : ((BodyNode) sn).document;
    return docu;
  }

  /**
   * Returns the root document; throws if it is not the main document.
   */
  public final Document getMainDocument() {
    Document2 sn = getDocumentRoot();
    if (!(sn instanceof MainDocument))
      throw new IllegalStateException("This operation requires the node to be inside the main document.");
    return (Document) sn;
  }

  public final ParentNode getTopAncestor() {
    ContentItem n = this;
    boolean breakLoop = false;
    do {
      // Climbs while hasParentTraversal accepts the parent, and returns the first parent where it
      // does not.
      breakLoop = LayoutUtils.hasParentTraversal(n.getParentNode());
      n = n.getParentNode();
    } while (breakLoop == true);

    return (ParentNode) n;
  }

  /**
   * Sets the parent; null means the root of the owning document.
   */
  public final void setParentNode(ContentItem value) {
    parentNode = value == null ? (getDocumentRoot() == null ? null : getDocumentRoot().root) : value;
  }

  /**
   * Creates a shallow copy of this node without sibling links and passes it to the options, if any.
   */
  public ContentItem copyNode(boolean deep, CloneOptions options) {
    ContentItem dup;
    try {
      // A failed clone is rethrown unchecked. Only the sibling links are cleared, and a set parent
      // becomes the document root, so getDocumentRoot still works on the copy.
      Object temp = clone();
      dup = (ContentItem) temp;
    } catch (CloneNotSupportedException e) {
      throw new IllegalStateException(e);
    }
    if (parentNode != null) {
      dup.parentNode = getDocumentRoot().root;
    }
    dup.prevSibling = null;
    dup.nextSibling = null;
    if (options != null)
      options.visit(this, dup);
    return dup;
  }

  public final boolean isLastChild() {
    return getParentNode() == null || (this == getParentNode().lastChild);
  }

  /** Finds the first ancestor that is of the requested node type. */
  public final ParentNode findAncestorOfType(int type) {
    ParentNode n = getParentNode();
    while (n != null) {
      if (n.getNodeType() == type)
        break;
      if (LayoutUtils.isRootType(n)) {
        return type == 0 ? n : null;
      }
      n = n.getParentNode();
    }
    return n;
  }

  /** Finds the first node along nextSibling that is of the requested node type. */
  public final ContentItem findNextSiblingOfType(int type) {
    ContentItem n;
    for (n = nextSibling; n != null && type != n.getNodeType(); n = n.nextSibling);
    return n;
  }

  /** Finds the first node along prevSibling that is of the requested node type. */
  public final ContentItem findPrevSiblingOfType(int type) {
    ContentItem n;
    for (n = prevSibling; n != null && type != n.getNodeType(); n = n.prevSibling);
    return n;
  }

  /** Creates a clone of this node. */
  public final ContentItem cloneNode(boolean deep) {
    // The deep flag is passed on unchanged. The handler gets this node as the source of the copy.
    CloneHandler handler = new CloneHandler(11, false);
    handler.node = this;

    return copyNode(deep, handler);
  }

  /**
   * Finds the first ancestor node that matches the node type. Returns null if no ancestor matches.
   */
  public final ParentNode findAncestor(int type) {
    ParentNode n = getParentNode();
    while (n != null) {
      if (n.getNodeType() == type)
        break;
      n = n.getParentNode();
    }
    return n;
  }

  /** Finds the first ancestor node that is an instance of the given class. */
  public final ParentNode findAncestorOfClass(Class type) {
    ParentNode n = getParentNode();
    while (n != null) {
      if (type.isInstance(n))
        break;
      n = n.getParentNode();
    }
    return n;
  }

  /** Returns the document this node belongs to, taken from the parent. */
  public Document2 getDocumentRoot() {
    // Recurses through the parents. A node with no parent yields null unless it overrides this
    // method.
    return parentNode != null ? parentNode.getDocumentRoot() : null;
  }

  /**
   * Gets the parent node, or null if there is none or the parent is a null node.
   */
  public final ParentNode getParentNode() {
    // A type-38 parent counts as no parent, for every caller of this method.
    return parentNode != null && parentNode.getNodeType() != 38 ? (ParentNode) parentNode : null;
  }

  public Document2 getRootOwner() {
    return getDocumentRoot();
  }

  /** Creates a ResourceHandle for this node. */
  public final ResourceHandle getNodeCursor() {
    ResourceHandle tmp = new ResourceHandle();
    // Valid only on ParentNode instances; other nodes throw on this cast.
    tmp.document = (ParentNode) this;
    getDocumentRoot();
    return tmp;
  }

  public String getText() {
    return "";
  }

  public boolean isBlockNode() {
    return false;
  }

  public boolean isContainer() {
    return false;
  }

  /**
   * True if this node has no ancestor of node type 1 (Document).
   */
  public final boolean isEmptyOfChildren() {
    return this.findAncestor(1) == null;
  }

  /**
   * Returns the node following this one in tree order (first child, else the nextSibling of the
   * nearest node that has one), or null when that would be upmost or beyond it.
   */
  public final ContentItem getNextSiblingUntil(ContentItem upmost) {
    ContentItem n = null;
    // Only block nodes are searched for a first child. The walk up stops at upmost, and reaching
    // upmost yields null.
    if (isBlockNode())
      n = ((ParentNode) this).firstChild;

    if (n == null) {
      n = this;
      while (n != null && n != upmost && n.nextSibling == null)
        n = n.getParentNode();

      if (n != null && n != upmost)
        n = n.nextSibling;
    }

    if (n == upmost)
      n = null;

    return n;
  }

  /** Removes this node from its parent. */
  public void removeFromParent() {
    // This also throws when the parent is a type-38 node, because getParentNode hides such a
    // parent.
    if (getParentNode() == null)
      throw new IllegalStateException("Cannot remove because there is no parent.");
    getParentNode().removeChild(this, false);
  }

  public void detachPrefix() {
  }

  /**
   * Collects the text of this node by visiting it with a text emitter.
   */
  public final String getTextOfNode() {
    Format70Options cfg = new Format70Options();
    PlainTextEmitter v = new PlainTextEmitter();
    v.document = getDocumentRoot();
    v.context = cfg;
    v.textBuffer = new StringBuilder();
    v.rawBuffer = new StringBuilder();
    v.current = v.textBuffer;
    if (getNodeType() == 29) {
      // A range start also visits the nodes of its range until the visitor stops.
      Iterator iterator = ((SequenceNode) this).iterator();
      ContentItem n;
      do {
        SequenceIterator it = (SequenceIterator) iterator;
        if (!it.hasNext()) {
          checkVisitorAction(0);
          break;
        }
        // Range start and end markers are skipped. Other nodes are visited until acceptVisitor
        // returns false or the range runs out.
        n = (ContentItem) it.current;
      } while (n.getNodeType() == 29 || n.getNodeType() == 30 || n.acceptVisitor(v));
    }
    acceptVisitor(v);
    // Returns the buffer currently selected by the visitor, which starts as textBuffer.
    return v.current.toString();
  }

  /** Returns the length of the text of this node. */
  public int getTextLength() {
    return getText().length();
  }

  /** Appends the escaped text of this node to output. */
  public void appendText(StringBuilder output) {
    StringEscaper.escape(getText(), output);
  }

  public final void setDocumentRoot(Document2 docu) {
    // A null document leaves the node with no parent.
    parentNode = (docu != null) ? docu.root : null;
  }

  /** Returns the node type that this node represents. */
  public abstract int getNodeType();

  public int getShapeType() {
    return 0;
  }

  public void prepare() {
  }

  public void attach(ContentItem target) {
  }

  public ContentItem leading;

  public ContentItem trailing;

  public ContentItem getEdge() {
    return this;
  }

  public boolean linksTo(ContentItem other) {
    return false;
  }

  public void restore() {
  }

  public void invalidate() {
  }

  /** The item at this node's start side; the node itself. */
  public ContentItem getStartItem() {
    return this;
  }

  /** The item at this node's end side; the node itself. */
  public ContentItem getEndItem() {
    return this;
  }

  public ContentItem() {}
}
