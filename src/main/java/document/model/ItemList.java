/*
 * General list wrapper whose items are treated by each caller as column specs, text items, named
 * items, floating layouts, style references or grouped runs, with a kind code that selects hashing
 * and iteration behavior. Static helpers walk a document tree in order: skipBlanks descends to a
 * first leaf, and nextSibling skips some node types and climbs to the parent when a level runs
 * out. collectRuns and collectLinks use this walk to gather consecutive nodes that share a
 * reference into Reference2 entries. The floating-layout methods treat the list as a stack and
 * search or remove from its end.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.EmptyHolder;
import app.io.IdSet;
import app.io.ListUtil;
import app.io.StringEscaper;
import app.io.StringUtils;
import app.render.PageLayout;
import java.util.ArrayList;
import java.util.Iterator;

public final class ItemList implements Iterable {
  /**
   * Seven property codes that both styles must have or lack alike for a node to join a run in
   * collectRuns; the loop there counts to 7 to match this length.
   */
  public static final int[] rowCodes = {810, 815, 820, 825, 830, 835, 840};
  /**
   * Passed to StyleOps.compareStyles when collectRuns compares the reference styles of neighboring
   * nodes.
   */
  public static final int[] extraCodes = {30, 40, 810, 815, 820, 825, 830, 835, 840, 1580};

  public final int kind;
  public ArrayList items;

  /**
   * Every kind gets a fresh empty list; the cases do not differ in effect.
   */
  public ItemList(int kind) {
    this.kind = kind;
    switch (kind) {
      case 2:
        this.items = new ArrayList();
        break;
      case 4:
        this.items = new ArrayList();
        break;
      case 5:
        this.items = new ArrayList();
        break;
      case 6:
        this.items = new ArrayList();
        break;
      case 7:
        this.items = new ArrayList();
        break;
      case 8:
        this.items = new ArrayList();
        break;
      case 10:
        this.items = new ArrayList();
        break;
      case 13:
        this.items = new ArrayList();
        break;
      case 16:
        this.items = new ArrayList();
        break;
      case 19:
        this.items = new ArrayList();
        break;
      default:
        this.items = new ArrayList();
        break;
    }
  }

  /**
   * Leaves items null. Only addNamed, findByKey, removeNamed and the kind 14 and 17 iterators
   * check for a null list.
   */
  public ItemList(int kind, boolean flag) {
    this.kind = kind;
  }

  // Descends through containers to their first child.
  public static ContentItem skipBlanks(ContentItem item) {
    ParentNode parent;
    while (item.isContainer() != false) {
      parent = (ParentNode) item;
      // An empty container ends the descent and is returned itself rather than skipped.
      if (!parent.hasLastChild()) break;
      item = parent.firstChild;
    }
    return item;
  }

  /**
   * Picks the style slot for a family code. Family 2 uses the attributes of a type 2 node, and
   * family 8 uses the properties of a type 8 node. Family 21 uses a brace's own style, or else the
   * alternate properties of a type 8 node. A node of another type yields null, and an unknown
   * family throws.
   */
  public static NodeStyle getStyleFor(int family, ContentItem item) {
    switch (family) {
      case 2:
        if (item.getNodeType() != 2) break;
        return ((StyledNode) item).attributes;
      case 8:
        if (item.getNodeType() != 8) break;
        return ((ShapeNode2) item).properties;
      case 21:
        BraceNode brace = (BraceNode) (BraceNode.class.isInstance(item) ? item : null);
        if (brace != null) {
          return brace.getNodeStyle();
        }
        if (item.getNodeType() != 8) break;
        return ((ShapeNode2) item).alternateProperties;
      default:
        throw new IllegalStateException();
    }
    return null;
  }

  /**
   * Skips siblings of node types 9, 10, 19, 33 and 34 and enters a container sibling through
   * skipBlanks. When no sibling remains it returns the parent, so repeated calls visit children
   * before their parent and stop once getParentNode gives null.
   */
  public static ContentItem nextSibling(ContentItem node) {
    ContentItem item;
    for (item = node.nextSibling;
      item != null;
      item = item.nextSibling) {
      int kind = item.getNodeType();
      if ((kind != 9) && (kind != 10) && (kind != 19) && (kind != 33) && (kind != 34)) {
        break;
      }
    }
    if (item == null) {
      return node.getParentNode();
    } else {
      return item.isContainer() ? skipBlanks(item) : item;
    }
  }

  /**
   * which == 1 selects max bounds and any other value selects min bounds. A wrapper with no value
   * of its own defers to its wrapped node, recursing until a value is found or a non-wrapper is
   * reached.
   */
  public static Style resolveLink(BoundsProvider provider, int which) {
    Style cached = which == 1 ? provider.getMaxBounds() : provider.getMinBounds();
    if ((cached == null) && (provider instanceof NodeWrapper)) {
      return resolveLink((ComputedNode) ((NodeWrapper) provider).getWrapped(), which);
    } else {
      return cached;
    }
  }

  public void addOption(ValueBase value) {
    ListUtil.add(this.items, value);
  }

  public void addText(TextItem item) {
    ListUtil.add(this.items, item);
  }

  public void addProperty(ColumnSpec spec) {
    ListUtil.add(this.items, spec);
  }

  /**
   * Creates the list on demand and ignores an item whose key is already present, so keys stay
   * unique. The other adders append without such a check.
   */
  public void addNamed(NamedItem item) {
    if (this.items == null) {
      this.items = new ArrayList();
    }
    if (findByKey(item.key) == null) {
      ListUtil.add(this.items, item);
    }
  }

  public void addFrame(FrameItem frame) {
    ListUtil.add(this.items, frame);
  }

  /**
   * Compares column specs pairwise by position, and lists of different lengths never match. Lock
   * state is compared only when neither spec is read-only, and level only when both are also
   * locked.
   */
  public boolean matches(ItemList other, IdSet set) {
    ArrayList mine = this.items;
    if (mine.size() != other.items.size()) {
      return false;
    }
    for (int i = 0; i < mine.size(); ++i) {
      ColumnSpec a = (ColumnSpec) mine.get(i);
      ColumnSpec b = (ColumnSpec) other.items.get(i);
      if (!a.properties.isEquivalentTo(b.properties, set)) {
        return false;
      }
      if ((!a.isReadOnly) && (!b.isReadOnly)) {
        boolean flag = a.isLocked;
        if ((flag != b.isLocked) || (flag && (a.level != b.level))) {
          return false;
        }
      }
    }
    return true;
  }

  /**
   * Pops layouts from the end until the one owned by node is removed, so every entry above it goes
   * too. Each popped layout has its spacing adjusted if it has bounds and no pending refresh. It
   * is then reset, and its parent part is invalidated when force is set or it is a frame child.
   * When node owns no entry nothing is popped and false is returned, though findByOwner has
   * already pruned detached entries.
   */
  public boolean closeUntil(AbstractNode node, PageLayout layout, boolean force) {
    if (findByOwner(node) != null) {
      ArrayList list = this.items;
      for (int i = list.size() - 1; i >= 0; --i) {
        FloatingLayout frame = getItem(i);
        if ((!frame.needsRefresh) && frame.hasBounds()) {
          layout.adjustSpacing(frame, true);
        }

        frame.reset();
        if (force || frame.isFrameChild()) {
          frame.parentPart.invalidate(3);
        }

        list.remove(i);
        if (frame.owner == node) {
          break;
        }
      }
      return true;
    } else {
      return false;
    }
  }

  /**
   * Drops every detached layout first, scanning backwards so that removals do not shift indexes
   * still to be visited. It then returns the earliest entry owned by node. A null node returns
   * null without pruning.
   */
  public FloatingLayout findByOwner(AbstractNode node) {
    if (node != null) {
      ArrayList list = this.items;
      for (int i = list.size() - 1; i >= 0; --i) {
        if (getItem(i).isDetached()) {
          list.remove(i);
        }
      }
      for (Iterator<FloatingLayout> it = list.iterator(); it.hasNext(); ) {
        FloatingLayout current = it.next();
        if (node == current.owner) {
          return current;
        }
      }
    }
    return null;
  }

  /**
   * Scans from the front for a layout whose parent part is current and that is not a frame child.
   */
  public FloatingLayout findFirstOpen() {
    for (Iterator<FloatingLayout> it = this.items.iterator(); it.hasNext(); ) {
      FloatingLayout current = it.next();
      if (current.parentPart.isCurrent() && !current.isFrameChild()) {
        return current;
      }
    }
    return null;
  }

  /**
   * Removes exactly the entries findFirstOpen skips and returns how many. Example: with three
   * entries, one of them a frame child and the others current, the result is 1 and two remain.
   */
  public int removeInvalid() {
    ArrayList list = this.items;
    int removed = 0;
    for (int i = list.size() - 1; i >= 0; --i) {
      FloatingLayout frame = getItem(i);
      if (!frame.parentPart.isCurrent() || frame.isFrameChild()) {
        list.remove(i);
        ++removed;
      }
    }
    return removed;
  }

  public void addValue(TextRunProperties2 value) {
    ArrayUtils.checkNotNull(value, "value");
    ArrayList list = this.items;
    ListUtil.add(list, value);
    list.size();
  }

  public void addLabel(LabelItem label) {
    ArrayUtils.checkNotNull(label, "value");
    ArrayList list = this.items;
    ListUtil.add(list, label);
    list.size();
  }

  /**
   * Appends each item's text through StringEscaper.append with no separator; an empty list gives
   * an empty string.
   */
  public String joinText() {
    StringBuilder builder = new StringBuilder();
    ArrayList list = this.items;
    int i = 0;
    for (int j = list.size(); i < j; i++) {
      TextItem item = (TextItem) list.get(i);
      StringEscaper.append(item.text, builder);
    }
    return builder.toString();
  }

  /**
   * Removes only the first entry owned by node and breaks right away, so the iterator is never
   * used after the list has changed.
   */
  public void removeOwner(AbstractNode node) {
    ArrayList list = this.items;
    int index = 0;
    for (Iterator<FloatingLayout> it = list.iterator(); it.hasNext(); ) {
      FloatingLayout current = it.next();
      if (node == current.owner) {
        list.remove(index);
        break;
      }
      index++;
    }
  }

  /**
   * Does nothing when items is null or no key matches; otherwise removes the first match from
   * findByKey.
   */
  public void removeNamed(String name) {
    if (this.items == null) return;

    NamedItem item = findByKey(name);
    if (item == null) return;
    this.items.remove(item);
  }

  public FloatingLayout getItem(int index) {
    return (FloatingLayout) this.items.get(index);
  }

  /**
   * Only kind 13 hashes its contents, folding each spec hash as result*397 XOR hash, so order
   * matters. Example: hashes 1 then 2 give (0*397^1)*397^2 = 397^2 = 399. Other kinds use Object's
   * identity hash.
   */
  @Override
  public int hashCode() {
    switch (this.kind) {
      case 13:
        ArrayList list = this.items;
        int result = 0;
        int i = 0;
        for (int n = list.size(); i < n; i++) {
          ColumnSpec spec = (ColumnSpec) list.get(i);
          result = (int) ((result * 397L) ^ (long) spec.hashCode());
        }
        return result;
    }

    return super.hashCode();
  }

  public FrameItem getFrame(int index) {
    return (FrameItem) this.items.get(index);
  }

  /**
   * Kind 7 returns an ItemIterator positioned before the first item. Kinds 14 and 17 give an empty
   * iterator when items is null, and every other kind iterates the list directly.
   */
  @Override
  public final Iterator iterator() {
    switch (this.kind) {
      case 0:
        return this.items.iterator();
      case 1:
        return this.items.iterator();
      case 2:
        return this.items.iterator();
      case 3:
        return this.items.iterator();
      case 4:
        return this.items.iterator();
      case 5:
        return this.items.iterator();
      case 6:
        return this.items.iterator();
      case 7:
        ItemIterator it = new ItemIterator();
        it.index = -1;
        it.source = this;
        return it;
      case 8:
        return this.items.iterator();
      case 9:
        return this.items.iterator();
      case 10:
        return this.items.iterator();
      case 11:
        return this.items.iterator();
      case 12:
        return this.items.iterator();
      case 13:
        return this.items.iterator();
      case 14:
        return this.items == null ? new ArrayList().iterator() : this.items.iterator();
      case 15:
        return this.items.iterator();
      case 16:
        return this.items.iterator();
      case 17:
        return this.items != null ? this.items.iterator() : EmptyHolder.EMPTY_ITERATOR;
      case 18:
        return this.items.iterator();
    }

    return this.items.iterator();
  }

  public StyleReference findEntry(String key) {
    ArrayList list = this.items;
    for (int i = 0, n = list.size(); i < n; i++) {
      StyleReference reference = (StyleReference) list.get(i);
      if (StringUtils.equal(reference.styleName, key)) {
        return reference;
      }
    }
    return null;
  }

  /**
   * Tolerates a null list and returns the first item whose key matches, or null.
   */
  public NamedItem findByKey(String key) {
    if (this.items == null) return null;

    for (int i = 0; i < this.items.size(); ++i) {
      NamedItem item = (NamedItem) this.items.get(i);
      if (StringUtils.equal(item.key, key)) {
        return item;
      }
    }
    return null;
  }

  public ValueBase getAt(int index) {
    ArrayList list = this.items;
    if (index >= 0) {
      list.size();
    }
    // Bounds are left to ArrayList.get, which throws for an index outside the list.
    return (ValueBase) list.get(index);
  }

  public ParamItem findField(String name) {
    ArrayList list = this.items;
    for (int i = 0, n = list.size(); i < n; i++) {
      ParamItem param = (ParamItem) list.get(i);
      if (StringUtils.equal(param.name, name)) {
        return param;
      }
    }
    return null;
  }

  /**
   * Resets the first entry that shares layout's parent part and every entry after it. The flag
   * stays set once found, so later entries are reset whatever their part.
   */
  public void markSameBlock(FloatingLayout layout) {
    ArrayList list = this.items;
    boolean found = false;
    for (int i = 0, n = list.size(); i < n; i++) {
      FloatingLayout entry = (FloatingLayout) list.get(i);
      found |= entry.parentPart == layout.parentPart;
      if (found) {
        entry.reset();
      }
    }
  }

  /**
   * Walks the tree from its first leaf. At each node whose style for kind holds a reference, it
   * gathers the longest stretch of following nodes that can share that run and stores them with
   * the run as a Reference2. Nodes with no style for kind are passed over inside a stretch. A node
   * with a style but no reference ends the stretch, as does a reference that differs in name,
   * compared style or any rowCodes presence.
   */
  public void collectRuns(Document doc, int kind) {
    ContentItem node = skipBlanks(doc.root);
    while (node != null) {
      NodeStyle style = getStyleFor(kind, node);
      if (style != null && style.hasReference()) {
        NoteReference run = style.getReference();
        ArrayList list = new ArrayList();

        runs:
        for (; node != null; node = nextSibling(node)) {
          NodeStyle next = getStyleFor(kind, node);
          if (next != null) {
            if (next.hasReference()) {
              NoteReference other = next.getReference();
              // Names are compared with StringUtils.equalsWithOptions using option value 6, as
              // collectLinks also does.
              if (!StringUtils.equalsWithOptions(6, (String) run.name, (String) other.name)) {
                break;
              }

              NodeStyle leftStyle = run.style;
              NodeStyle rightStyle = other.style;
              int[] specialCodes = extraCodes;
              leftStyle.getClass();
              if (!StyleOps.compareStyles(leftStyle, rightStyle, specialCodes)) {
                break;
              }
              int[] rowCodes1 = rowCodes;
              int bi = 0;
              // The node joins only when both styles agree on having or lacking each rowCodes
              // entry; reaching bi = 7 means all seven agreed.
              while (true) {
                if (bi >= 7) {
                  ListUtil.add(list, node);
                  continue runs;
                }
                int code = rowCodes1[bi];
                if (run.style.hasProperty(code) != other.style.hasProperty(code)) {
                  break;
                }
                bi++;
              }
            }
            break;
          }
        }

        // For kind 8 runs whose style has property 1120, the run is rebuilt from the first shape's
        // formats. Format 128 is merged into format 0, then format 146 and that result are merged
        // into format 18. When the entry is applied, defaults 1160 and 1170 fill empty counts.
        if (kind == 8 && run.style.hasProperty(1120)) {
          ShapeNode2 firstShape = (ShapeNode2) list.get(0);
          StyleOps shapeStops = firstShape.getFormat(0);
          shapeStops.mergeFrom(firstShape.getFormat(128));
          ActiveEntry entry = firstShape.getFormat(18);
          entry.mergeFrom(firstShape.getFormat(146));
          entry.mergeFrom(shapeStops);
          if (entry.isApplied()) {
            if (entry.getFirstCount() == 0) {
              entry.setDefault(1160);
            }
            if (entry.getSecondCount() == 0) {
              entry.setDefault(1170);
            }
          }
          run = new NoteReference(entry, (String) run.name, run.width);
        }

        Reference2 reference = new Reference2(list, run);
        ListUtil.add(this.items, reference);
        // The node that ended the stretch is not consumed, so the loop re-examines it as a
        // possible new run start.
        continue;
      }
      node = nextSibling(node);
    }
  }

  /**
   * Groups consecutive bounds providers whose link style matches in type and name, starting at
   * each provider with a non-null style for kind. Non-provider nodes are skipped without ending a
   * group. A non-matching provider still joins while braceActive is set, which happens when a
   * BraceNode is the first provider after a type 6 node; a later type 6 node clears it.
   */
  public void collectLinks(Document doc, int kind) {
    ContentItem node = skipBlanks(doc.root);
    while (node != null) {
      BoundsProvider provider = (BoundsProvider) (BoundsProvider.class.isInstance(node) ? node : null);

      if (provider == null) {
        node = nextSibling(node);
        continue;
      }
      Style currentStyle = resolveLink(provider, kind);
      if (currentStyle == null) {
        node = nextSibling(node);
        continue;
      }

      ArrayList children = new ArrayList();
      boolean braceActive = false;
      boolean lastWasContainer = false;

      while (node != null) {
        provider = (BoundsProvider) (BoundsProvider.class.isInstance(node) ? node : null);

        if (provider != null) {
          // The first style's type, not kind, selects min or max bounds for the later nodes.
          Style other = resolveLink(provider, currentStyle.getType());
          if (other != null && other.getType() == currentStyle.getType() &&
              StringUtils.equalsWithOptions(6, (String) other.name, (String) currentStyle.name)) {
            // keep appending
          } else if (!braceActive) {
            break;
          }

          boolean isContainer = node.getNodeType() == 6;
          if (isContainer) {
            lastWasContainer = true;
            braceActive = false;
          } else if (lastWasContainer) {
            braceActive = node instanceof BraceNode;
            lastWasContainer = false;
          }

          ListUtil.add(children, node);
        }
        node = nextSibling(node);
      }

      Reference2 reference = new Reference2();
      // A new Style is built from type, name and width, so the stored reference does not hold the
      // resolved style object itself.
      reference.style = new Style(currentStyle.getType(), (String) currentStyle.name, currentStyle.width);
      reference.nodes = children;
      ListUtil.add(this.items, reference);
    }
  }

  /**
   * Builds a kind 10 list of new TextItems that keep the same text and take properties through
   * duplicate().
   */
  public ItemList copy() {
    ItemList copy = new ItemList(10);
    ArrayList list = this.items;
    for (int i = 0, n = list.size(); i < n; i++) {
      TextItem item = (TextItem) list.get(i);
      TextItem clone = new TextItem();
      clone.text = item.text;
      clone.properties = (ChartProperties) item.properties.duplicate();
      copy.addText(clone);
    }
    return copy;
  }

  public TextItem first() {
    // Throws on an empty list, as ArrayList.get(0) does.
    return (TextItem) this.items.get(0);
  }
}
