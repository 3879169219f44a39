/*
 * Holds a document's list entries (BodySection), the overrides (StyleNode) they point to, and
 * picture bullet shapes. An entry is linked to its override when the entry's nodeIndex equals the
 * override's position. idSet maps an entry id (offset) to the entry's 1-based place in entries;
 * registerEntry fills it, findEntryAt and entryById read it, and reindex rebuilds it. nextEntryId
 * and nextOverrideId seed themselves from the largest existing id on first use and then count
 * upward. applyListStyle and importList copy entries in from another document, and the
 * RenderContext maps record what was already copied so that later calls reuse it.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.CodeTable;
import app.io.IdSet;
import app.io.IntLookup;
import app.io.ListUtil;
import app.io.ParseStateHolder;
import app.io.StringUtils;
import java.util.ArrayList;
import java.util.Iterator;

public class ListCollection implements Cloneable, Iterable {
    public Document2 document;
    /**
     * Entries in registration order; idSet stores each entry's index here plus one.
     */
    public ArrayList entries;
    public ArrayList overrides;
    /**
     * Shapes used as picture bullets; a list level refers to one by its 0-based index in this
     * list.
     */
    public ArrayList pictureBullets;
    public CodeTable idSet;
    public ReferenceTable glyphMap;
    public Integer defaultEntryId;
    /**
     * A value of 0 means not yet seeded, and nextEntryId then scans entries for the largest
     * offset; maxOverrideId works the same way for override positions.
     */
    public int maxEntryId;
    public int maxOverrideId;

    /**
     * Records the override's style in detachedStyles once, removes property 1120 from that style's
     * paragraph properties, sets the override's styleId to 12 and gives it a fresh, empty SlotList
     * of levels.
     */
    public static void detachOverride(StyleNode styleNode, ArrayList detachedStyles) {
        StyleEntry2 findStyle = styleNode.findStyle();
        if (!detachedStyles.contains(findStyle)) {
            ListUtil.add(detachedStyles, findStyle);
        }
        findStyle.paragraphProps.remove(1120);
        styleNode.styleId = 12;
        styleNode.children = new SlotList(styleNode.document, styleNode.index);
    }

    /**
     * Linear scan by position that returns the first match, or -1 when no override has that
     * position.
     */
    public final int indexOfOverride(int position) {
        for (int i = 0; i < this.overrides.size(); i++) {
            if (overrideAt(i).position == position) {
                return i;
            }
        }
        return -1;
    }

    public final StyleNode findOverride(int position) {
        int indexOfOverride = indexOfOverride(position);
        if (indexOfOverride != -1) {
            return (StyleNode) this.overrides.get(indexOfOverride);
        }
        return null;
    }

    public final StyleNode overrideAt(int index) {
        return (StyleNode) this.overrides.get(index);
    }

    /**
     * The override is created and added before the entry, so the entry's nodeIndex can take the
     * override's position. On an empty collection both counters seed to 0, so the override gets id
     * 1 and the entry gets id 1.
     */
    public final BodySection createEntry(int index) {
        int nextOverrideId = nextOverrideId();
        StyleNode styleNode = new StyleNode(this.document, nextOverrideId, index, nextOverrideId);
        addOverride(styleNode);
        BodySection bodySection = new BodySection(this.document, nextEntryId());
        bodySection.nodeIndex = styleNode.position;
        registerEntry(bodySection);
        return bodySection;
    }

    public final BodySection resolveEntry(int id) {
        BodySection findEntryAt = findEntryAt(id);
        // When the entry's override reports isInherited, the result is the entry reached through
        // the entry's shading and its table style; otherwise it is the entry itself.
        return findEntryAt.resolveNode().isInherited() ? findEntryAt.getShading().getTableStyle() : findEntryAt;
    }

    public final BodySection findEntryAt(int id) {
        // An empty collection first gets a new entry, so the lookup below always has at least one
        // entry to return.
        if (this.entries.size() == 0) {
            createEntry(2);
        }
        int stored = this.idSet.get(id);
        // An id missing from idSet is used directly as a 1-based position, and the index is then
        // clamped into range. With 3 entries, an unknown id 7 gives index 6, which is clamped to
        // 2, so the last entry is returned; an unknown id 0 gives -1, which is clamped to 0.
        int index = (!CodeTable.isMissing(stored) ? stored : id) - 1;
        if (index < 0) {
            index = 0;
        } else if (index >= this.entries.size()) {
            index = this.entries.size() - 1;
        }
        return entryAt(index);
    }

    public final BodySection entryAt(int index) {
        return (BodySection) this.entries.get(index);
    }

    public ListDefinition getById(int id) {
        return null;
    }

    /**
     * Strict lookup: unlike findEntryAt it returns null for an unknown id or an out-of-range
     * stored position, and never creates or clamps.
     */
    public final BodySection entryById(int id) {
        int stored = this.idSet.get(id);
        if (!CodeTable.isMissing(stored)) {
            int index = stored - 1;
            if (index >= 0 && index < this.entries.size()) {
                return entryAt(index);
            }
            return null;
        }
        return null;
    }

    /**
     * Overrides are matched by name using comparison mode 6. A matching override that no entry
     * points to throws, because every named override is expected to be in use by an entry. The
     * entry scan index entryIndex is not reset between overrides.
     */
    public final BodySection findEntryByName(String name) {
        // A name that StringUtils.isNotEmpty rejects returns null before any scan.
        if (!StringUtils.isNotEmpty(name)) {
            return null;
        }
        ArrayList overrides = this.overrides;
        int size = overrides.size();
        int entryIndex = 0;
        for (int i = 0; i < size; i++) {
            StyleNode styleNode = (StyleNode) overrides.get(i);
            // Only the first override whose name matches decides the result: the method then
            // either returns its entry or throws, so later overrides are never checked.
            if (StringUtils.areEqual(6, styleNode.name, name)) {
                ArrayList entries = this.entries;
                int size2 = entries.size();
                while (entryIndex < size2) {
                    BodySection bodySection = (BodySection) entries.get(entryIndex);
                    if (bodySection.nodeIndex == styleNode.position) {
                        return bodySection;
                    }
                    entryIndex++;
                }
                throw new IllegalStateException("ListCollection has invalid state.");
            }
        }
        return null;
    }

    /**
     * Candidates must share the override link and have matching level lists. An exact version
     * match returns at once; otherwise the last candidate found is returned, or null when there is
     * none.
     */
    public final BodySection findSimilarEntry(BodySection bodySection) {
        BodySection match = null;
        for (int i = 0; i < this.entries.size(); i++) {
            BodySection entry = entryAt(i);
            if (entry.nodeIndex == bodySection.nodeIndex) {
                ItemList itemList = entry.children;
                if (itemList.matches(bodySection.children, new IdSet())) {
                    if (entry.version == bodySection.version) {
                        return entry;
                    }
                    match = entry;
                }
            }
        }
        return match;
    }

    /**
     * An id that is already registered is ignored, so the first entry with a given offset stays.
     * The stored value is the list size after the add, which is the entry's 1-based position.
     */
    public final void registerEntry(BodySection bodySection) {
        if (!this.idSet.contains(bodySection.offset)) {
            CodeTable codeTable = this.idSet;
            ListUtil.add(this.entries, bodySection);
            codeTable.put(bodySection.offset, this.entries.size(), true);
        }
    }

    /**
     * clone copies the fields, including maxEntryId and maxOverrideId, and every collection is
     * then replaced so that the copy shares none of them. Entries keep their ids and overrides
     * keep their positions, so the links between them hold in the copy.
     */
    public final ListCollection copyFor(Document2 targetDocument, CloneOptions cloneOptions) {
        try {
            ListCollection listCollection = (ListCollection) clone();
            listCollection.document = targetDocument;
            listCollection.idSet = new CodeTable(0);
            listCollection.entries = new ArrayList();
            ArrayList entries = this.entries;
            int size = entries.size();
            for (int i = 0; i < size; i++) {
                BodySection bodySection = (BodySection) entries.get(i);
                listCollection.registerEntry(bodySection.copyFor(targetDocument, bodySection.offset));
            }
            listCollection.overrides = new ArrayList();
            ArrayList overrides = this.overrides;
            int size2 = overrides.size();
            for (int i = 0; i < size2; i++) {
                StyleNode styleNode = (StyleNode) overrides.get(i);
                listCollection.addOverride(styleNode.copyFor(targetDocument, styleNode.position));
            }
            listCollection.pictureBullets = new ArrayList();
            ArrayList bullets = this.pictureBullets;
            int size3 = bullets.size();
            for (int i = 0; i < size3; i++) {
                // Bullets are cloned and moved to the target document before addPictureBullet,
                // which requires a shape with no parent that belongs to the collection's document.
                BlockNode blockNode = (BlockNode) ((BlockNode) bullets.get(i)).cloneNode(true, cloneOptions);
                blockNode.setDocument(targetDocument);
                listCollection.addPictureBullet(blockNode);
            }
            return listCollection;
        } catch (CloneNotSupportedException e) {
            // Object.clone throws this only for classes that are not Cloneable, and this class
            // declares Cloneable.
            throw new IllegalStateException(e);
        }
    }

    public final void normalizeOverrides() {
        ArrayList detachedStyles = new ArrayList();
        ArrayList chain = new ArrayList();
        ArrayList overrides = this.overrides;
        int size = overrides.size();
        for (int i = 0; i < size; i++) {
            StyleNode styleNode = (StyleNode) overrides.get(i);
            // An override whose style was already detached through an earlier override is detached
            // as well, without walking its chain.
            if (detachedStyles.contains(styleNode.findStyle())) {
                detachOverride(styleNode, detachedStyles);
            } else {
                chain.clear();
                // follow the style chain; keep only the overrides that form a cycle
                while (true) {
                    // The walk stops with an empty chain when it reaches a missing override or
                    // style, or an override that reports isOwnStyle; such a chain ends and is left
                    // untouched.
                    if (styleNode == null || styleNode.findStyle() == null || styleNode.isOwnStyle()) {
                        chain.clear();
                        break;
                    }
                    if (chain.contains(styleNode)) {
                        int size2 = chain.size();
                        for (int j = 0; j < size2; j++) {
                            StyleNode chainNode = (StyleNode) chain.get(j);
                            if (chainNode == styleNode) {
                                break;
                            }
                            chain.remove(chainNode);
                        }
                        break;
                    }
                    // Each step moves from an override to its style's table style and on to that
                    // entry's override.
                    ListUtil.add(chain, styleNode);
                    styleNode = styleNode.findStyle().getTableStyle().resolveNode();
                }
                // Each override left in the chain is detached, and its style is added to
                // detachedStyles so that later overrides using that style are caught by the check
                // above.
                int size3 = chain.size();
                for (int j = 0; j < size3; j++) {
                    detachOverride((StyleNode) chain.get(j), detachedStyles);
                }
            }
        }
    }

    public final void clearOverrideLevels() {
        ArrayList overrides = this.overrides;
        int size = overrides.size();
        for (int i = 0; i < size; i++) {
            StyleNode styleNode = (StyleNode) overrides.get(i);
            // Only overrides that report isInherited lose their level items; the others keep
            // theirs.
            if (styleNode.isInherited()) {
                styleNode.children.items.clear();
            }
        }
    }

    @Override // java.lang.Iterable
    public final Iterator iterator() {
        // Iterates entries only; overrides and picture bullets are not included.
        return this.entries.iterator();
    }

    /**
     * Renumbers entries 1..n in list order and rebuilds idSet to match. Entries with ids 4, 9 and
     * 2 become 1, 2 and 3, and idSet becomes {1:1, 2:2, 3:3}. maxEntryId is left unchanged, so new
     * ids keep counting from the old maximum.
     */
    public final void reindex() {
        int i = 0;
        int index = 0;
        while (index < this.entries.size()) {
            entryAt(index).offset = index + 1;
            index++;
        }
        CodeTable codeTable = this.idSet;
        // Empties the table in place: buckets are reset to -1, the used parts of the arrays are
        // cleared, the counters are zeroed and version is bumped.
        if (codeTable.count != 0) {
            int[] buckets = codeTable.buckets;
            int length = buckets.length;
            for (int j = 0; j < length; j++) {
                buckets[j] = -1;
            }
            ArrayUtils.clearRange(0, codeTable.count, codeTable.keys);
            ArrayUtils.clearRange(0, codeTable.count, codeTable.values);
            ArrayUtils.clearRange(0, codeTable.count, codeTable.next);
            ArrayUtils.clearRange(0, codeTable.count, codeTable.hashes);
            codeTable.freeList = -1;
            codeTable.count = 0;
            codeTable.freeCount = 0;
            codeTable.version++;
        }
        while (i < this.entries.size()) {
            CodeTable idSet = this.idSet;
            // i is incremented before put, so keys and values both run from 1 to n.
            i++;
            idSet.put(i, i, true);
        }
    }

    /**
     * With entry offsets 3 and 8 and maxEntryId at 0, the scan seeds 8 and the call returns 9; the
     * next call returns 10 without rescanning.
     */
    public final int nextEntryId() {
        if (this.maxEntryId == 0) {
            Iterator it = this.entries.iterator();
            while (it.hasNext()) {
                this.maxEntryId = Math.max(this.maxEntryId, ((BodySection) it.next()).offset);
            }
        }
        int i = this.maxEntryId + 1;
        this.maxEntryId = i;
        return i;
    }

    public final int nextOverrideId() {
        if (this.maxOverrideId == 0) {
            Iterator it = this.overrides.iterator();
            while (it.hasNext()) {
                this.maxOverrideId = Math.max(this.maxOverrideId, ((StyleNode) it.next()).position);
            }
        }
        int i = this.maxOverrideId + 1;
        this.maxOverrideId = i;
        return i;
    }

    /**
     * Maps list listId of renderContext.left into this collection and returns the id of the target
     * entry, or 0 when the source id is unknown. Mappings already made in listMap are reused.
     * Otherwise a similar entry is reused, or the entry is copied with a new id. Only a freshly
     * copied override has its style, level styles and picture bullets remapped.
     */
    public final int applyListStyle(RenderContext renderContext, int listId, boolean importStyles) {
        BodySection sourceEntry = renderContext.left.lists.entryById(listId);
        int level = 0;
        if (sourceEntry == null) {
            return 0;
        }
        int sourceId = sourceEntry.offset;
        CodeTable listMap = renderContext.listMap;
        boolean mapped = listMap.contains(sourceId);
        CodeTable overrideMap = renderContext.overrideMap;
        boolean copied;
        mapping:
        {
            if (!mapped) {
                int overrideId = sourceEntry.nodeIndex;
                BodySection similarEntry;
                // A similar entry is reused only when the source override is not the preserved one
                // and the similar entry's override is not already a mapping target; in that case
                // only the list id is mapped.
                if (renderContext.preservedOverrideId != overrideId && (similarEntry = findSimilarEntry(sourceEntry)) != null && !overrideMap.containsValue(similarEntry.nodeIndex)) {
                    listMap.put(sourceEntry.offset, similarEntry.offset, true);
                    copied = false;
                } else {
                    BodySection copy = sourceEntry.copyFor(this.document, nextEntryId());
                    registerEntry(copy);
                    listMap.put(sourceEntry.offset, copy.offset, true);
                    StyleNode override = sourceEntry.resolveNode();
                    // An override position that is already mapped is not copied again, and copied
                    // stays false.
                    if (!overrideMap.contains(override.position)) {
                        StyleNode existing = findOverride(override.position);
                        if (existing != null) {
                            int position = override.position;
                            // An override here with the same position is reused unless that
                            // position is the preserved one.
                            if (renderContext.preservedOverrideId != position) {
                                overrideMap.put(override.position, existing.position, false);
                                copied = false;
                                break mapping;
                            }
                        }
                        int newId;
                        if (existing != null) {
                            // pick a non-zero id that no override uses yet
                            for (newId = IdGenerator.next(); newId == 0 || findOverride(newId) != null; newId = IdGenerator.next()) {
                            }
                        } else {
                            // With no clash, the copied override keeps its original position as
                            // its id.
                            newId = override.position;
                        }
                        addOverride(override.copyFor(this.document, newId));
                        overrideMap.put(override.position, newId, false);
                        copy.nodeIndex = newId;
                        copied = true;
                    } else {
                        copied = false;
                    }
                }
            } else {
                copied = false;
            }
        }
        Document2 target = renderContext.right;
        // The mapped id is resolved in the lists of renderContext.right, so the returned value is
        // an id in that document.
        BodySection targetEntry = target.lists.entryById(listMap.get(listId));
        // Reused mappings return here, so their styles and levels are not touched again.
        if (!copied) {
            return targetEntry.offset;
        }
        if (importStyles && sourceEntry.getShading() != null) {
            StyleEntry2 importedStyle = target.styles.importStyle(sourceEntry.getShading(), renderContext);
            if (sourceEntry.resolveNode().isOwnStyle()) {
                int styleId = sourceEntry.getShading().styleId;
                // When the source override has its own style and the style id lookup yields
                // Integer.MIN_VALUE, the target entry is linked to the override of the imported
                // style's table style. That link is recorded in overrideMap, and level processing
                // is skipped.
                if (IntLookup.find(renderContext.styleIdMap.table, styleId) == Integer.MIN_VALUE) {
                    int linkedOverrideId = targetEntry.nodeIndex = importedStyle.getTableStyle().nodeIndex;
                    overrideMap.put(sourceEntry.nodeIndex, linkedOverrideId, false);
                    return targetEntry.offset;
                }
            }
            targetEntry.resolveNode().setStyleId(importedStyle.styleId);
        }
        SlotList sourceLevels = sourceEntry.resolveNode().children;
        SlotList targetLevels = targetEntry.resolveNode().children;
        for (; level < sourceLevels.items.size(); level++) {
            StyleRun sourceLevel = sourceLevels.getItem(level);
            StyleRun targetLevel = targetLevels.getItem(level);
            StyleRun root = sourceLevel.root;
            StyleEntry2 levelStyle;
            // A mask of 12287 on the level's root, or on the level itself when there is no root,
            // means no level style is looked up, and the target level is left as it is.
            if ((root != null ? root : sourceLevel).mask == 12287) {
                levelStyle = null;
            } else {
                BlockList blockList = sourceLevel.document.styles;
                if (root == null) {
                    root = sourceLevel;
                }
                levelStyle = blockList.getById(root.mask, true);
            }
            if (levelStyle != null) {
                StyleEntry2 importedLevelStyle;
                if (levelStyle.getType() == 1) {
                    importedLevelStyle = target.styles.importStyle(levelStyle, renderContext);
                } else {
                    importedLevelStyle = null;
                }
                // A level style that is not of type 1 is not imported, so the target level's mask
                // is set to 12287.
                if (importedLevelStyle == null) {
                    targetLevel.setMask(12287);
                } else {
                    if (importedLevelStyle.getType() != 1) {
                        throw new IllegalArgumentException("The style must be a paragraph style.");
                    }
                    if (importedLevelStyle.getDocumentHolder() != targetLevel.document) {
                        throw new IllegalArgumentException("The style must belong to this document.");
                    }
                    targetLevel.setMask(importedLevelStyle.styleId);
                }
            }
            if (sourceLevel.hasTarget()) {
                int pictureIndex = sourceLevel.getIndex();
                CodeTable pictureMap = renderContext.pictureMap;
                int mappedIndex = pictureMap.get(pictureIndex);
                // Each source bullet index is imported once per render context; later levels using
                // the same bullet reuse the index stored in pictureMap.
                if (!CodeTable.isMissing(mappedIndex)) {
                    targetLevel.setIndex(mappedIndex);
                } else {
                    BlockNode bullet = target.importNode(sourceLevel.getTarget(), true, null);
                    targetLevel.setIndex(target.lists.addPictureBullet(bullet));
                    pictureMap.put(sourceLevel.getIndex(), targetLevel.getIndex(), true);
                }
            }
        }
        return targetEntry.offset;
    }

    /**
     * Imports from another document with style handling when withStyles is set. Otherwise it
     * reuses a similar entry from another document, or makes a fresh copy with a new entry id and a new
     * override id. The result's override style id is always reset to 12287.
     */
    public final BodySection importList(BodySection bodySection, boolean withStyles) {
        // Checked first, because the owner comparison below reads a field of the argument.
        if (bodySection == null) {
            throw new NullPointerException("srcList");
        }
        BodySection findEntryAt;
        boolean sameDocument = this.document == bodySection.owner;
        if (!sameDocument && withStyles) {
            RenderContext renderContext = new RenderContext(bodySection.owner, this.document, 0);
            // The source override id is marked as preserved. applyListStyle therefore skips
            // similar-entry reuse and does not reuse an existing override with the same position,
            // so this call always makes a fresh copy.
            renderContext.preservedOverrideId = bodySection.nodeIndex;
            findEntryAt = findEntryAt(applyListStyle(renderContext, bodySection.offset, false));
        } else {
            // Only a list from another document may reuse a similar entry; a list from the same
            // document is always copied.
            if (!sameDocument && (findEntryAt = findSimilarEntry(bodySection)) != null) {
                return findEntryAt;
            }
            findEntryAt = bodySection.copyFor(this.document, nextEntryId());
            registerEntry(findEntryAt);
            // The entry gets a new id and its override gets a new position, and the two are linked
            // through nodeIndex.
            StyleNode copyFor = bodySection.resolveNode().copyFor(this.document, nextOverrideId());
            addOverride(copyFor);
            findEntryAt.nodeIndex = copyFor.position;
        }
        findEntryAt.resolveNode().setStyleId(12287);
        return findEntryAt;
    }

    /**
     * Reads the list id from property 1120 and the level from property 1110 at index i; the level
     * defaults to 0. A missing or zero list id gives null.
     */
    public final StyleRun listForParagraph(TableCellStyle tableCellStyle, int i) {
        Object listId = tableCellStyle.getProperty(1120, i);
        if (listId == null) {
            return null;
        }
        Integer num = (Integer) listId;
        if (num.intValue() == 0) {
            return null;
        }
        BodySection resolveEntry = resolveEntry(num);
        Object level = tableCellStyle.getProperty(1110, i);
        return resolveEntry.getValueAt(level != null ? ((Integer) level).intValue() : 0);
    }

    /**
     * When the source paragraph resolves to a list level, the level's attributes are applied to
     * target, followed by the matching level override's attributes if there is one. Otherwise,
     * when the source has a column span, list-related values on target are reset.
     */
    public final void applyListFormat(TableCellStyle source, TableCellStyle target) {
        int tabIndex = 0;
        StyleRun listForParagraph = listForParagraph(source, 0);
        if (listForParagraph != null) {
            // Collects the kind 7 tab stops by position, then adds one kind 7 stop at the position
            // of the first kind 6 stop that has none. Only one stop is added per call because of
            // the break.
            if (target.hasProperty(1140)) {
                ParseStateHolder parseStateHolder = new ParseStateHolder();
                for (int i = 0; i < target.getBorderSet().items.count; i++) {
                    if (target.getBorderSet().get(i).kind == 7) {
                        TabStop tabStop = target.getBorderSet().get(i).copy();
                        if (tabStop == null) {
                            throw new NullPointerException("tabStop");
                        }
                        parseStateHolder.put(tabStop.position, tabStop);
                    }
                }
                for (int i = 0; i < target.getBorderSet().items.count; i++) {
                    if (target.getBorderSet().get(i).kind == 6 && (TabStop) parseStateHolder.getOrDefault(target.getBorderSet().get(i).position, null) == null) {
                        target.getBorderSet().add(new TabStop(7, target.getBorderSet().get(i).getPositionValue(), 0));
                        break;
                    }
                }
            }
            listForParagraph.getAttributes().applyTo(target, null);
            // The override is applied after the level's attributes, and it is looked up in the
            // entry found by findEntryAt, which clamps unknown ids instead of failing.
            ColumnSpec levelOverride = findEntryAt(source.getColumnSpan()).findOverride(source.getPaddingBottom());
            if (levelOverride != null) {
                levelOverride.properties.getAttributes().applyTo(target, null);
                return;
            }
            return;
        }
        if (source.hasColumnSpan()) {
            target.setRowRepeat(0);
            target.setPaddingRightValue(0);
            if (target.hasProperty(1140)) {
                // Every kind 6 tab stop becomes kind 7, and normalize then runs on the whole set.
                for (; tabIndex < target.getBorderSet().items.count; tabIndex++) {
                    TabStop tabStop = target.getBorderSet().get(tabIndex);
                    if (tabStop.kind == 6) {
                        tabStop.kind = 7;
                    }
                }
                target.getBorderSet().normalize();
            }
        }
    }

    /**
     * No duplicate check; the same override can be added twice.
     */
    public final void addOverride(StyleNode styleNode) {
        ListUtil.add(this.overrides, styleNode);
    }

    /**
     * Requires a shape that is non-null, has no parent and belongs to this document. It sets
     * property 945 to true and returns the shape's 0-based index, which list levels store.
     */
    public final int addPictureBullet(BlockNode blockNode) {
        if (blockNode == null) {
            throw new NullPointerException("shape");
        }
        if (blockNode.getParent() != null) {
            throw new IllegalArgumentException("The picture bullet shape must have no parent node.");
        }
        if (blockNode.getDocument() != this.document) {
            throw new IllegalArgumentException("The picture bullet shape must belong to this document.");
        }
        blockNode.setProperty(945, Boolean.TRUE);
        ListUtil.add(this.pictureBullets, blockNode);
        return this.pictureBullets.size() - 1;
    }

    public final BlockNode pictureBulletAt(int index) {
        return (BlockNode) this.pictureBullets.get(index);
    }
}
