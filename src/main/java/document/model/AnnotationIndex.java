/*
 * Indexes annotation-like entries found on a document's content items and paragraph style entries,
 * and separately assembles a cached ItemList of linked ranges, runs and table notes. rebuild sorts
 * entries into three lists: directItems, indirectItems and deferredItems. get, getCount and
 * iterator first compare the document's version with cachedVersion and rebuild when they differ.
 * They then treat directItems followed by indirectItems as one sequence, and never expose
 * deferredItems. changeCount rises with each counted addition and once per rebuild, and is handed
 * to each iterator as its expected version.
 */
package document.model;

import app.io.KeywordMap;
import app.io.ListUtil;
import app.io.TableWidth;
import app.util.IteratorSource;
import java.util.ArrayList;
import java.util.Iterator;

public final class AnnotationIndex implements Iterable {
    /**
     * Shared filter passed to every Level query in rebuild, for both the top-level collection and
     * each nested one.
     */
    public static final ProtectionCheck ANY_FILTER = new ProtectionCheck();

    /**
     * Set on the first buildResult call and returned unchanged by every later call.
     */
    public ItemList cachedResult;
    /**
     * Entries from content-item styles, shape attributes and SDT shadow stores; they form the
     * front of the combined index sequence.
     */
    public ArrayList directItems;
    /**
     * Note references from valid paragraph style entries; indexed after all of directItems.
     */
    public ArrayList indirectItems;
    /**
     * Pending-note entries, filled by rebuild and addFromProperties but not reachable through get,
     * getCount or iterator.
     */
    public ArrayList deferredItems;
    public Document document;
    /**
     * Document version recorded at the last rebuild; a null document counts as version 0 on both
     * sides of the check.
     */
    public int cachedVersion;
    /**
     * Raised by every counted addition and once at the end of each rebuild.
     */
    public int changeCount;

    /**
     * Maps one index onto the combined sequence: indices below directItems.size() read
     * directItems, and the rest read indirectItems shifted by that size. Example: with 3 direct
     * and 2 indirect entries, i = 4 gives indirectItems[1] and i = 5 throws
     * IllegalArgumentException. A negative i reaches ArrayList.get, which throws
     * IndexOutOfBoundsException.
     */
    public final IndexEntry get(int i) {
        int cachedVersion = this.cachedVersion;
        Document2 doc = this.document;
        // Rebuild before reading so that indices refer to lists matching the current document
        // version.
        if (cachedVersion != (doc != null ? doc.version : 0)) {
            rebuild();
        }

        ArrayList direct = this.directItems;
        if (i < direct.size()) {
            return (IndexEntry) direct.get(i);
        } else {
            int indirectIndex = i - direct.size();
            ArrayList indirect = this.indirectItems;
            if (indirectIndex < indirect.size()) {
                return (IndexEntry) indirect.get(indirectIndex);
            } else {
                throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: index");
            }
        }
    }

    /**
     * Builds result.items in a fixed order: links from collectLinks with 1 and then 0, one
     * Reference2 per marker pair that encloses kept siblings, runs from collectRuns with 21, 8 and
     * 2, then one Reference2 per table whose cells carry a note. The list is built only while
     * cachedResult is null.
     */
    public final ItemList buildResult() {
        if (this.cachedResult == null) {
            ItemList result = new ItemList(0, false);
            result.items = new ArrayList();
            Document doc = this.document;
            result.collectLinks(doc, 1);
            result.collectLinks(doc, 0);
            // Walks top-level siblings, starting from the first node skipBlanks returns for the
            // root.
            ContentItem node = ItemList.skipBlanks(doc.root);
            // Pair each opening marker (13 or 15) with the matching closing marker (14 or 16) of the same level
            while (node != null) {
                if (node.getNodeType() != 13 && node.getNodeType() != 15) {
                    node = ItemList.nextSibling(node);
                } else {
                    PrefixedNode prefixed = (PrefixedNode) node;
                    ArrayList list = new ArrayList();
                    // 1 for a type 13 opening marker and 0 for type 15; the value picks the
                    // closing type here and the format type below.
                    int type13 = prefixed.getNodeType() == 13 ? 1 : 0;
                    int closingType = type13 != 0 ? 14 : 16;
                    ContentItem sibling;
                    // Scans forward to the first sibling with the closing type and the same level
                    // as the opening marker. A sibling in between is kept if it is a LinkedBlock
                    // with a link start, a link end or a ShapeNode2 type, or if it is a
                    // BoundsProvider with a max or min bound.
                    for (sibling = ItemList.nextSibling(prefixed);
                         sibling != null && (sibling.getNodeType() != closingType || ((LabelElement) sibling).level != prefixed.level);
                         sibling = ItemList.nextSibling(sibling)) {
                        int kept;
                        if (sibling instanceof LinkedBlock) {
                            LinkedBlock linked = (LinkedBlock) (LinkedBlock.class.isInstance(sibling) ? sibling : null);
                            kept = linked.getLinkStart() != null ||
                                    linked.getLinkEnd() != null ||
                                    sibling instanceof ShapeNode2 ? 1 : 0;
                        } else {
                            kept = 0;
                        }

                        if (kept == 0 && sibling instanceof BoundsProvider) {
                            BoundsProvider bounds = (BoundsProvider) (BoundsProvider.class.isInstance(sibling) ? sibling : null);
                            kept = bounds.getMaxBounds() != null || bounds.getMinBounds() != null ? 1 : 0;
                        }

                        if (kept != 0) {
                            ListUtil.add(list, sibling);
                        }
                    }

                    // With no closing marker or nothing kept, the walk resumes right after the
                    // opening marker, so later markers inside the range are still examined.
                    // Otherwise it resumes after the closing marker and skips the whole range.
                    if (sibling == null || list.size() <= 0) {
                        node = ItemList.nextSibling(prefixed);
                    } else {
                        String markerName = prefixed.name;
                        TableWidth source = prefixed.source;
                        // type13 ^ 1 turns 1 into 0 and 0 into 1, so type 13 markers get format type 0.
                        Format format = new Format(type13 ^ 1, markerName, source);
                        Object empty = Reference2.EMPTY;
                        String label = prefixed.label;
                        // The reference gets a fresh Format rebuilt from the first one's type,
                        // name and width, the kept siblings as items, and the marker's label as
                        // group.
                        Reference2 reference = new Reference2();
                        int type = format.getType();
                        String formatName = (String) format.name;
                        TableWidth formatWidth = format.width;
                        reference.format = new Format(type, formatName, formatWidth);
                        reference.items = list;
                        reference.group = label;
                        ListUtil.add(result.items, reference);
                        node = ItemList.nextSibling(sibling);
                    }
                }
            }

            result.collectRuns(doc, 21);
            result.collectRuns(doc, 8);
            result.collectRuns(doc, 2);
            doc.getClass();
            // Iterates every type 5 node, each cast to TableNode.
            Level tableQuery = new Level(doc, 5, true);
            NodeIterator tables = new NodeIterator(tableQuery);

            while (tables.hasNext()) {
                TableNode table = (TableNode) tables.next();
                CharProperties props = table.getCharProperties();
                NodeIterator cells = IteratorSource.iterateNodes(props, props);

                // Take the first note found on a cell or, failing that, on one of its children
                search:
                while (true) {
                    NoteReference note;
                    if (cells.hasNext()) {
                        ComputedNode cell = (ComputedNode) cells.next();
                        if (cell.properties.getNote() != null && cell.properties.getNote().entries.getCount() > 0) {
                            note = cell.properties.getNote();
                        } else {
                            CharProperties children = cell.getChildList();
                            NodeIterator childNodes = IteratorSource.iterateAll(children, children);
                            NodeWrapper wrapper;
                            // A cell's own note counts only when it has at least one entry, while
                            // a child's note counts whenever it is non-null. When neither yields a
                            // note, continue search moves on to the next cell.
                            do {
                                if (!childNodes.hasNext()) {
                                    continue search;
                                }
                                wrapper = (NodeWrapper) childNodes.next();
                            } while (wrapper.node.getNote() == null);
                            note = wrapper.node.getNote();
                        }
                    } else {
                        note = null;
                    }

                    if (note != null) {
                        ArrayList list = new ArrayList();
                        ListUtil.add(list, table);
                        Reference2 reference = new Reference2(list, note);
                        ListUtil.add(result.items, reference);
                    }
                    // The loop ends at the first note found or when the cells run out, so each
                    // table adds at most one Reference2.
                    break;
                }
            }

            this.cachedResult = result;
        }

        return this.cachedResult;
    }

    /**
     * Adds a counted type 3 entry to indirectItems for the character note and another for the
     * paragraph note, so one style entry yields zero, one or two entries.
     */
    public final void addBorderAnchors(StyleEntry2 entry) {
        boolean hasRef = entry.characterProps.hasNote();
        ArrayList indirect = this.indirectItems;
        if (hasRef) {
            this.addReference(indirect, entry.characterProps.getNote(), entry, true);
        }

        if (entry.paragraphProps.hasNote()) {
            this.addReference(indirect, entry.paragraphProps.getNote(), entry, true);
        }
    }

    /**
     * Clears all three lists and records the current version. It then gathers every item
     * ANY_FILTER matches at top level, plus the items under the nested part of each type 18
     * element. Each item adds entries from its style, its shape attributes and its SDT shadow
     * store. After that, each paragraph style entry adds note references. changeCount is bumped
     * once more before returning.
     */
    public final void rebuild() {
        this.directItems.clear();
        this.indirectItems.clear();
        ArrayList deferred = this.deferredItems;
        deferred.clear();
        Document2 doc = this.document;
        this.cachedVersion = doc != null ? doc.version : 0;
        ProtectionCheck filter;
        ArrayList list = new Level(doc, filter = AnnotationIndex.ANY_FILTER, true).collect();
        Level elementQuery = new Level(doc, 18, true);
        NodeIterator elements = new NodeIterator(elementQuery);

        // The inner do-loop skips elements whose getNested() is null. Once the element iterator is
        // exhausted, the collected items are processed and the method returns from inside the
        // loop.
        while (true) {
            ElementBase element;
            do {
                if (!elements.hasNext()) {
                    int size = list.size();
                    int i = 0;

                    ContentItem item;
                    while (i < size) {
                        Object o = list.get(i);
                        ++i;
                        item = (ContentItem) o;
                        NodeStyle style = LayoutEngine.findStyle(item);
                        if (style != null) {
                            this.addFromProperties(style, item);
                        }

                        ShapeNode2 shape = (ShapeNode2) (ShapeNode2.class.isInstance(item) ? item : null);
                        if (shape != null) {
                            this.addFromProperties(shape.attributes, shape);
                        }

                        SdtElement sdt;
                        // item is reused here: it becomes null unless it is an SdtElement, so the
                        // cast below yields null for every other item.
                        if (!SdtElement.class.isInstance(item)) {
                            item = null;
                        }

                        sdt = (SdtElement) item;
                        if (sdt != null) {
                            this.addFromProperties(sdt.shadowStore, sdt);
                        }
                    }

                    // Valid entries add counted notes to indirectItems. Pending notes go to
                    // deferredItems uncounted, whether or not the entry is valid.
                    for (StyleEntry2 entry : (Iterable<StyleEntry2>) doc.paragraphs) {
                        if (entry.isValid()) {
                            this.addBorderAnchors(entry);
                        }

                        if (entry.characterProps.hasPendingNote() || entry.paragraphProps.hasPendingNote()) {
                            if (entry.characterProps.hasPendingNote()) {
                                this.addReference(deferred, entry.characterProps.getNote(), entry, false);
                            }

                            if (entry.paragraphProps.hasPendingNote()) {
                                this.addReference(deferred, entry.paragraphProps.getNote(), entry, false);
                            }
                        }
                    }

                    ++this.changeCount;
                    return;
                }

                element = (ElementBase) elements.next();
            } while (element.getNested() == null);

            ListUtil.addAll(list, new Level(element.getNested(), filter, true).collect());
        }
    }

    /**
     * Adds one entry per feature present on the style. Into directItems go code 0 for the style, 1
     * for the format, 2 for the note, and 4 for the format reference and for the extra format. A
     * pending note adds an uncounted code 2 entry to deferredItems. A TableCellStyle with an
     * object reference adds one more code 2 entry, so a single item can contribute several
     * entries.
     */
    public final void addFromProperties(NodeStyle style, ContentItem item) {
        if (style.hasStyle()) {
            Style value = style.getStyle();
            this.addEntry(this.directItems, 0, value, item, true);
        }

        if (style.hasFormat()) {
            Style value = style.getFormat();
            this.addEntry(this.directItems, 1, value, item, true);
        }

        if (style.hasNote()) {
            NoteReference note = style.getNote();
            this.addEntry(this.directItems, 2, note, item, true);
        }

        if (style.hasFormatRef()) {
            Format format = style.getFormatRef();
            this.addEntry(this.directItems, 4, format, item, true);
        }

        if (style.hasExtraFormat()) {
            Format format = style.getExtraFormat();
            this.addEntry(this.directItems, 4, format, item, true);
        }

        if (style.hasPendingNote()) {
            NoteReference note = style.getNote();
            this.addEntry(this.deferredItems, 2, note, item, false);
        }

        TableCellStyle cellStyle = (TableCellStyle) (!TableCellStyle.class.isInstance(style) ? null : style);
        if (cellStyle != null && cellStyle.getObjectRef() != null) {
            ObjectRef objectRef = cellStyle.getObjectRef();
            this.addEntry(this.directItems, 2, objectRef, item, true);
        }
    }

    /**
     * Wraps target in an IndexEntry tied to the content item and flags whether that item is an
     * OperatorNode. Only counted additions raise changeCount, which is why deferred entries leave
     * it unchanged.
     */
    public final void addEntry(ArrayList list, int type, Object target, ContentItem item, boolean counted) {
        IndexEntry entry = new IndexEntry(type, target);
        entry.item = item;
        entry.isOperator = item instanceof OperatorNode;
        list.add(entry);
        if (counted) {
            ++this.changeCount;
        }
    }

    /**
     * Size of the combined sequence after the version check; deferredItems are excluded. Example:
     * 3 direct and 2 indirect entries give 5, so the valid get indices are 0 to 4.
     */
    public final int getCount() {
        int cachedVersion = this.cachedVersion;
        Document2 doc = this.document;
        if (cachedVersion != (doc != null ? doc.version : 0)) {
            rebuild();
        }

        int size = this.directItems.size();
        return this.indirectItems.size() + size;
    }

    /**
     * Counterpart of addEntry for note references: the entry has type 3 and keeps the owning
     * StyleEntry2 instead of a content item.
     */
    public final void addReference(ArrayList list, NoteReference ref, StyleEntry2 style, boolean counted) {
        IndexEntry entry = new IndexEntry(3, ref);
        entry.styleEntry = style;
        list.add(entry);
        if (counted) {
            ++this.changeCount;
        }
    }

    /**
     * Rebuilds if stale, then returns a RevisionIterator that starts at index 0 of directItems.
     * indirectItems is wrapped in a KeywordMap as its overflow, and the current changeCount is its
     * expected version.
     */
    @Override
    public final Iterator iterator() {
        RevisionIterator it = new RevisionIterator();
        int cachedVersion = this.cachedVersion;
        Document2 doc = this.document;
        if (cachedVersion != (doc != null ? doc.version : 0)) {
            rebuild();
        }

        it.owner = this;
        it.expectedVersion = this.changeCount;
        it.items = this.directItems;
        it.overflow = new KeywordMap(this.indirectItems.iterator());
        it.index = 0;
        it.item = null;
        it.expectedVersion = this.changeCount;
        return it;
    }
}
