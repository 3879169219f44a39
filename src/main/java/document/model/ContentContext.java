/*
 * Serves as one shared context object for many jobs in a document engine; the constructor and the
 * `kind` value decide what the untyped slots `primary`, `secondary`, `tertiary`, `cache` and
 * `fallback` hold. Each method casts those slots to the types its job expects, so a method only
 * works on a context built for that job. The jobs include writing record spans to a stream,
 * chaining text blocks, building layout converters for inline elements, and reading glyph outlines
 * through a `StateReader` and `RenderHandler`. Others insert and remove document nodes with
 * per-container rebuilders, look up names in scoped tables, adjust paragraph list ids and indents,
 * fetch an OUID over an Android binder, and write framesets as HTML tables. Several slots double
 * as lazy caches that later calls clear or refill, such as the rebuilder map, the cached list
 * level and the cached signature fingerprint.
 */
package document.model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import app.binding.Callback;
import app.collections.EntryCursor;
import app.document.ShapeNode;
import app.io.ArrayUtils;
import app.io.CodeMapper;
import app.io.CodeTable;
import app.io.CommonOps;
import app.io.Defaults;
import app.io.DocumentRef;
import app.io.Doubles;
import app.io.EntryIterator;
import app.io.IdSet;
import app.io.IndexTable;
import app.io.IntList;
import app.io.KeyNormalizer;
import app.io.LinePoint;
import app.io.LineState;
import app.io.ListUtil;
import app.io.LookupMap;
import app.io.Matrix2;
import app.io.PageState;
import app.io.ParseStateHolder;
import app.io.PathEscaper;
import app.io.RawSource;
import app.io.ResourceSink;
import app.io.SeekableStream;
import app.io.ShapeState;
import app.io.StateFactory;
import app.io.StateReader;
import app.io.StringUtils;
import app.io.StyleSet;
import app.io.UrlEncoder;
import app.oaid.OuidProxy;
import app.oaid.OuidService;
import app.openid.OpenIdProxy;
import app.openid.OpenIdService;
import app.render.PageLayout;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Has no type parameters; a single context instance carries shared state for one job, and the
 * meaning of each slot is fixed only by the constructor that built it.
 */
public class ContentContext {
    /**
     * Set once by every constructor; `getOuid` branches on it (17 versus any other value), and the
     * kind-based constructor uses it to choose slot contents.
     */
    public final int kind;
    /**
     * Slots hold different types per job, for example the `StateReader` for outline reading, a
     * `NameTable` for name lookups or a `ParagraphFormat` for list handling; a method called on
     * the wrong kind fails with a `ClassCastException`.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;
    public Object cache;
    public Object fallback;
    public Object userFonts;
    public Object documentFonts;
    public Object systemFonts;
    public Object substituteFonts;
    public Object extraFonts;
    /**
     * Holds the ids of outlines currently being read by `readOutline`, so a composite outline that
     * names one of them as a component is skipped instead of recursing without end.
     */
    private final HashSet<Integer> openOutlines = new HashSet<>();
    public ContainerNode owner;
    public ContainerNode container;
    public BlockList lists;
    public Object target;
    public Object nodeSink;
    public Object table;
    public Object graphics;
    public Object clip;
    public Object sink;
    public Object dispatcher;
    public String baseName;
    public WriterOptions options;
    public String imageName;
    public BlockNode shape;

    /**
     * Leaves every slot null with kind 0, so any method that casts and dereferences a slot will
     * fail until the caller fills it.
     */
    public ContentContext() {
        this.kind = 0;
    }

    /**
     * Fills the slots for the given kind; kinds with no case get three empty name tables and a
     * list, which is the layout `addEntry`, `findEntry` and `resolveEntry` rely on.
     */
    public ContentContext(int kind) {
        this.kind = kind;
        // The `default` label sits between cases but Java still only takes it when no case value
        // matches, so 17, 18 and 19 reach their own branches.
        switch (kind) {
            // Kind 11 is the record-writing layout used by `writeLayoutRecords` and
            // `insertChildAt`: two entry lists, two record bases and a code table.
            case 11:
                this.primary = new EntryList2(0);
                this.secondary = new EntryList2(2);
                this.tertiary = new RecordBase(0, 0);
                this.cache = new RecordBase(0, 0);
                this.fallback = new CodeTable(0);
                break;
            default:
                this.primary = new NameTable();
                this.secondary = new NameTable();
                this.tertiary = new NameTable();
                this.cache = new ArrayList();
                this.fallback = null;
                break;
            // Kinds 17 and 19 differ only in the selector passed to the `Callback` bound to this
            // context: 0 here, 1 below.
            case 17:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.cache = new Object();
                this.fallback = new Callback(this, 0);
                break;
            case 18:
                this.primary = new HashMap();
                this.secondary = new HashMap();
                new CopyOnWriteArrayList();
                this.tertiary = new CopyOnWriteArrayList();
                new CopyOnWriteArrayList();
                this.cache = new CopyOnWriteArrayList();
                this.fallback = null;
                break;
            case 19:
                this.primary = null;
                this.secondary = null;
                this.tertiary = null;
                this.cache = new Object();
                this.fallback = new Callback(this, 1);
                break;
        }
    }

    /**
     * Writes four consecutive spans to the stream in the order entries, fonts, extras, trailer,
     * recording each span's offset as the stream position before writing and its length as the
     * bytes written. An empty primary list makes the method return before anything is written or
     * any span is touched.
     */
    public void writeLayoutRecords(int dirLen, RecordBuilder propsHandler, RawSource r) {
        EntryList2 list = (EntryList2) this.primary;
        if (((IntList) list.store).size == 0) {
            return;
        }
        RecordBase fontSpec = (RecordBase) this.tertiary;
        fontSpec.reset();
        RecordBase fontSpec2 = (RecordBase) this.cache;
        fontSpec2.reset();
        // The offset is taken before `list.write`, whose return value becomes the span length.
        propsHandler.directory.entries.offset = (int) r.stream.getPosition();
        RecordDirectory directory = propsHandler.directory;
        directory.entries.length = list.write(r, true);
        RecordSpan fonts = directory.fonts;
        SeekableStream stream = r.stream;
        fonts.offset = (int) stream.getPosition();
        RecordSpan fontSpan = directory.fonts;
        int fontLength;
        // The font span is an int per code in the tertiary record base, then `dirLen`, then an int
        // code and a short value per item. With two items that is 2*4 + 4 + 2*(4+2) = 24 bytes;
        // with no items nothing is written and the length is 0.
        if (fontSpec.items.size() != 0) {
            long start = stream.getPosition();
            int i = 0;
            ArrayList items;
            while (true) {
                items = fontSpec.items;
                if (i >= items.size()) {
                    break;
                }
                // `this.tertiary` is the same object as `fontSpec`, so the code list is indexed in
                // step with the items list.
                r.writeInt(((IntList) ((RecordBase) this.tertiary).codes).get(i));
                i++;
            }
            r.writeInt(dirLen);
            for (int j = 0; j < items.size(); j++) {
                ValueNode node = (ValueNode) ((RecordBase) this.tertiary).items.get(j);
                int key = node.key;
                // Maps the item's key through the code table in `fallback`; a key the table lacks
                // is written as -1 rather than as the table's absent marker.
                int code = ((CodeTable) this.fallback).get(key);
                if (CodeTable.isAbsent(code)) {
                    code = -1;
                }
                r.writeInt(code);
                r.writeShort((short) node.value);
            }
            // Length is the stream position delta, so it counts every int and short written since
            // `start`, including the `dirLen` separator.
            fontLength = (int) (stream.getPosition() - start);
        } else {
            fontLength = 0;
        }
        fontSpan.length = fontLength;
        directory.extras.offset = (int) stream.getPosition();
        RecordSpan extras = directory.extras;
        int extrasLength;
        // The extras span holds one int per code from `cache` followed by `dirLen`, so with three
        // codes it is 16 bytes; with none it stays empty with length 0.
        if (fontSpec2.items.size() == 0) {
            extrasLength = 0;
        } else {
            long start = stream.getPosition();
            for (int j = 0; j < fontSpec2.items.size(); j++) {
                r.writeInt(((IntList) ((RecordBase) this.cache).codes).get(j));
            }
            r.writeInt(dirLen);
            extrasLength = (int) (stream.getPosition() - start);
        }
        extras.length = extrasLength;
        directory.trailer.offset = (int) stream.getPosition();
        // The trailer is written from the secondary list with `false`, where the entries span used
        // `true`.
        directory.trailer.length = ((EntryList2) this.secondary).write(r, false);
    }

    /**
     * Runs only while the rebuilder map from `getRebuilder` exists in `tertiary`, and clears it at
     * the end, so a second call does nothing until new rebuilders are created. It rebuilds every
     * touched container, then chains page-linked blocks from `cache` and frame blocks from
     * `fallback`.
     */
    public void linkBlocks() {
        HashMap map = (HashMap) this.tertiary;
        if (map != null) {
            // The body's rebuilder goes first; the loop below skips that same instance so no
            // container is rebuilt twice.
            LayoutRebuilder origRebuilder = (LayoutRebuilder) ArrayUtils.getValue(map, ((LayoutContext) this.secondary).getBody());
            if (origRebuilder != null) {
                origRebuilder.rebuild();
            }
            for (LayoutRebuilder rebuilder : (Collection<LayoutRebuilder>) ((HashMap) this.tertiary).values()) {
                if (rebuilder != null && origRebuilder != rebuilder) {
                    rebuilder.rebuild();
                }
            }
            // Each page id maps either to the first block seen on that page, or to an Integer
            // naming the page of an earlier block still waiting for this page to appear.
            StateFactory pageBlockMap = new StateFactory(0);
            for (Block block : (Iterable<Block>) (IdSet) this.cache) {
                ElementBase layout = (BlockNode) block.source.getProperties();
                int page = layout.getId();
                // Example: block A on page 5 links to 7 and block B is on page 7. A stores 5→A
                // and, since 7 is unseen, 7→5. When B arrives it finds the Integer 5, looks up A,
                // and sets A.next = B and B.previous = A.
                Object blocksOrId = pageBlockMap.get(page);
                if (blocksOrId instanceof Integer) {
                    Block previousBlock = (Block) pageBlockMap.get((Integer) blocksOrId);
                    previousBlock.next = block;
                    block.previous = previousBlock;
                }

                // Stores the block under its page unless a block is already stored there, so the
                // first block on a page stays the one others link to.
                if (!(blocksOrId instanceof Node3)) {
                    pageBlockMap.put(false, block, page);
                }

                // If the linked page already has a block, this block points forward to it at once;
                // otherwise a non-zero linked id is left as a forward reference for the block that
                // comes later.
                Object object = pageBlockMap.get(layout.getLinkedId());
                if (object != null) {
                    Block linkedBlock = (Block) object;
                    linkedBlock.previous = block;
                    block.next = linkedBlock;
                } else if (layout.getLinkedId() != 0) {
                    layout.getLinkedId();
                    int primaryPage = layout.getLinkedId();
                    pageBlockMap.put(false, page, primaryPage);
                }
            }
            // Groups in-frame blocks by frame id, or by cell id when the frame id is not positive,
            // so blocks sharing a frame or cell can be chained in order.
            StateFactory frameBlockMap = new StateFactory(0);
            for (Block block : (Iterable<Block>) (IdSet) this.fallback) {
                ElementBase layout = (BlockNode) block.source.getProperties();
                if (layout.isInFrame()) {
                    int frameCellId = layout.frameId;
                    if (frameCellId <= 0) {
                        frameCellId = layout.cellId;
                    }
                    if (!frameBlockMap.contains(frameCellId)) {
                        frameBlockMap.put(true, new ParseStateHolder(), frameCellId);
                    }
                    ((ParseStateHolder) frameBlockMap.get(frameCellId)).insert(layout.frameId > 0 ? Integer.MIN_VALUE : layout.order, block);
                }
            }
            Iterator iterator = frameBlockMap.values().iterator();
            while (true) {
                EntryIterator entries = (EntryIterator) iterator;
                if (!((EntryCursor) entries.cursor).hasNext()) {
                    break;
                }
                ParseStateHolder blockList = (ParseStateHolder) ((EntryCursor) entries.cursor).next();
                // Groups with a single block need no links; larger groups are joined in the
                // holder's index order, each block's next pointing to the following one.
                if (blockList.count > 1) {
                    Block block0 = (Block) blockList.valueAt(0);
                    for (int i = 1; i < blockList.count; i++) {
                        Block blockI = (Block) blockList.valueAt(i);
                        block0.next = blockI;
                        blockI.previous = block0;
                        block0 = blockI;
                    }
                }
            }
            // Dropping the map means the next `getRebuilder` call starts a fresh one.
            this.tertiary = null;
        }
    }

    /**
     * Builds a `LayoutNode4` converter for an inline element and attaches it under the converter
     * currently held in `tertiary`, or makes it the root in `secondary` when there is none. The
     * converter stays current while the children write themselves into this context, so anything
     * they add lands under it, and the previous converter is restored afterwards.
     */
    public void visit(LayoutNode5 inlineElement) {
        LayoutNode4 elemConverter = new LayoutNode4();
        elemConverter.children = new ArrayList();
        elemConverter.constraints = ConstraintList.EMPTY;
        elemConverter.rules = RuleList.EMPTY;
        elemConverter.pending = new ArrayList();
        ShapeNode layerStack = new ShapeNode(20);
        layerStack.primaryCodes = new CodeTable(0);
        layerStack.secondaryCodes = new CodeTable(0);
        layerStack.owner = elemConverter;
        elemConverter.shape = layerStack;
        Node2 scope = elemConverter.scope = (Node2) this.cache;
        // The registry in `primary` resolves the element's key within the scope held in `cache`;
        // the same scope is recorded on the converter.
        Node2 resolved = ((NodeRoot) this.primary).registry.resolve(scope.key, inlineElement.key);
        elemConverter.resolved = resolved;
        elemConverter.element = inlineElement;
        document.model.ShapeNode resolvedShape;
        NodeMap nodeMap;
        // Reuses the `NodeMap` owned by the resolved node's shape when the whole chain exists; any
        // null along the way gets a new empty map.
        if (resolved == null || (resolvedShape = resolved.shape) == null || (nodeMap = (NodeMap) resolvedShape.owner) == null) {
            nodeMap = new NodeMap();
        }
        elemConverter.map = nodeMap;
        if ((LayoutNode4) this.tertiary == null) {
            this.secondary = elemConverter;
        } else {
            ListUtil.add(((LayoutNode4) this.tertiary).children, elemConverter);
            elemConverter.parent = (LayoutNode4) this.tertiary;
        }
        // Saved in a local so nesting works like a stack: each call restores the parent converter
        // after its own children are done.
        LayoutNode4 previousElemConverter = (LayoutNode4) this.tertiary;
        this.tertiary = elemConverter;
        ArrayList children = inlineElement.children;
        int size = children.size();
        int i = 0;
        while (i < size) {
            Object child = children.get(i);
            i++;
            ((CloneableElement) child).writeTo(this);
        }
        this.tertiary = previousElemConverter;
    }

    /**
     * Only flow-breaking elements are handled; for them the element is kept in `fallback` for
     * `toMarkdown`, and on success the laid-out path goes into `secondary`. Returns false when the
     * element is not flow-breaking or the layout yields no state; in the latter case `fallback` is
     * already updated but `secondary` keeps its old value.
     */
    public boolean prepareImage(ElementBase element) {
        if (DocumentWriter.isFlowBreaking(element)) {
            this.fallback = element;
            TextItem2 item = (TextItem2) this.cache;
            // The `PageLayout` is created once, on the first image, from the name in `tertiary`
            // and the item's title, and reused for later images.
            if ((PageLayout) this.primary == null) {
                String title = item.title;
                ShapeFrame player = new ShapeFrame((String) this.tertiary, null, title, "", "", false, false);
                this.primary = new PageLayout(player, false);
            }
            PageLayout layout = (PageLayout) this.primary;
            boolean embedded = item.embedded;
            ExportOptions options = item.options;
            // Copies the item's embed flag into its options on every call, so a change to
            // `embedded` between images takes effect.
            options.embedImages = embedded;
            DocWriterState state = layout.layoutElement(element, options);
            if (state != null) {
                this.secondary = state.path;
                return true;
            }
        }
        return false;
    }

    /**
     * Records a font reference for a new child node and inserts the node into the record base in
     * `tertiary`. The reference goes to the end of the primary list regardless of `index`.
     */
    public void insertChildAt(int index, ValueNode childXF) {
        int fontRefIndex;
        if (StringUtils.isNotEmpty(childXF.name)) {
            // A named node gets its 1-based position in the secondary name store, added there if
            // new; the +1 keeps 0 for the unnamed case, which uses the default code table and
            // falls back to 0.
            fontRefIndex = ((StyledTextBuffer) ((EntryList2) this.secondary).store).indexOfOrAdd(childXF.name) + 1;
        } else {
            fontRefIndex = CodeMapper.getOrDefault(SprmCodes.defaults.fontCodes, childXF.code, 0);
        }
        ((IntList) ((EntryList2) this.primary).store).add(fontRefIndex);
        ((RecordBase) this.tertiary).insert(index, childXF);
    }

    /**
     * Reads the entry for an id through the `RenderHandler` and `StateReader` and recursively
     * collects every id its component records refer to into `visited`. Because an id is marked
     * before its components are read, repeated or circular references are visited only once.
     */
    public void collectLinkedBookmarks(int bookmarkId, ParseStateHolder visited) {
        if (!visited.containsKey(bookmarkId)) {
            RenderHandler book = (RenderHandler) this.secondary;
            // Ids above `entryCount - 1` are ignored, and entries of zero length are marked
            // visited but not read.
            if (bookmarkId <= ((PageState) book.tables).limits.entryCount - 1) {
                visited.add(bookmarkId, bookmarkId);
                if (book.entryLength(bookmarkId) != 0) {
                    book.seekEntry(bookmarkId);
                    StateReader reader = (StateReader) this.primary;
                    // Only entries whose leading short is zero or negative carry component
                    // records; the next 8 bytes are skipped before the first record.
                    if (reader.readShort() <= 0) {
                        reader.skip(8);
                        IntList linkedBookmarkIds = new IntList();
                        short typeCode;
                        // Each record is a flags word, an unsigned id word, then argument bytes
                        // sized by `sideBitsToSize`; reading continues while flag 0x20 is set, so
                        // the last record is the first one without it.
                        do {
                            typeCode = reader.readWord();
                            int linkedBookmarkId = 0xffff & reader.readWord();
                            reader.skip(sideBitsToSize(typeCode & 0xffff));
                            linkedBookmarkIds.add(linkedBookmarkId);
                        } while ((typeCode & 0x20) != 0);

                        // Recursion happens after the whole record list is read, because each
                        // recursive call moves the reader to another entry.
                        for (int i = 0; i < linkedBookmarkIds.size; i++) {
                            this.collectLinkedBookmarks(linkedBookmarkIds.get(i), visited);
                        }
                    }
                }
            }
        }
    }

    // Size in bytes of the arguments and transform that follow a component's flags.
    public static int sideBitsToSize(int typeCode) {
        // Two argument bytes, or four when bit 0x01 is set, plus the first matching transform
        // size, with 0x08 checked before 0x40 and 0x40 before 0x80. Example: flags 0x09 give 4 + 2
        // = 6, flags 0x80 give 2 + 8 = 10, and flags 0 give 2.
        int bitSize;
        if ((typeCode & 1) != 0) {
            bitSize = 4;
        } else {
            bitSize = 2;
        }
        if ((typeCode & 8) != 0) {
            return bitSize + 2;
        } else if ((typeCode & 0x40) != 0) {
            return bitSize + 4;
        } else if ((typeCode & 0x80) != 0) {
            return bitSize + 8;
        } else {
            return bitSize;
        }
    }

    /**
     * Returns the border width drawn after frame `index`, or 0.0 for the last frame. A frame's own
     * width wins when its border mode is non-zero and its width positive; otherwise the next
     * frame's width is used under the same test.
     */
    public static double borderWidthAfter(FrameList frames, int index) {
        int last = frames.items.size() - 1;
        double width = 0.0;
        if (index == last) {
            return 0.0;
        }
        Frame frame = (Frame) frames.items.get(index);
        int borderWidth;
        if (frame.borderMode != 0 && (borderWidth = frame.borderWidth) > 0) {
            width = borderWidth;
        } else {
            int nextIndex = index + 1;
            if (nextIndex < frames.items.size()) {
                Frame next = (Frame) frames.items.get(nextIndex);
                if (next.borderMode != 0) {
                    int nextWidth = next.borderWidth;
                    if (nextWidth > 0) {
                        width = nextWidth;
                    }
                }
            }
        }
        // The stored width is divided by 20, so a width of 30 gives 1.5 and no qualifying border
        // gives 0.0.
        return width / 20.0;
    }

    // Positive, non-zero id derived from the hash of the text that is not yet in the set; the result is added to the set.
    public static int uniqueHashId(IdSet ids, String text) {
        // The mask clears the sign bit; a zero or taken id is probed upward by one, wrapping from
        // 0x7fffffff to 0, which is then skipped to 1. Example: a taken 0x7fffffff tries 0
        // (skipped) and then 1.
        int id = KeyNormalizer.normalize(text).hashCode() & 0x7fffffff;
        while (true) {
            if (id != 0) {
                Integer boxed = id;
                if (!ids.map.containsKey(boxed)) {
                    ids.add(id);
                    return id;
                }
            }
            id = (id + 1) & 0x7fffffff;
        }
    }

    /**
     * Returns null for a null name. Without a namespace it searches the plain-name map; with one
     * it searches the qualified map under the name, a NUL character and the namespace, so "p" in
     * "urn:x" uses the key "p\0urn:x".
     */
    public static NameEntry lookup(NameTable table, String name, String namespace) {
        if (name == null) {
            return null;
        }
        if (namespace == null) {
            return (NameEntry) ((LookupMap) table.byName).get(name);
        }
        return (QualifiedNameEntry) ((LookupMap) table.byQualifiedName).get(name + '\0' + namespace);
    }

    /**
     * Builds a holder whose keys are the source's Integer values and whose values are the source's
     * keys; every source value must be an Integer.
     */
    public static ParseStateHolder invert(ParseStateHolder source) {
        ParseStateHolder inverted = new ParseStateHolder();
        for (int i = 0; i < source.count; i++) {
            int key = source.keyAt(i);
            inverted.add((Integer) source.valueAt(i), key);
        }
        return inverted;
    }

    /**
     * Collects nodes from the range's start marker forward, stopping before the first range-end
     * node or at the end of the container, and removes them through the document's context
     * last-first.
     */
    public static void removeRange(NodeRange range) {
        NodeCursor cursor = ((Row) range.container).getContent().createCursor();
        cursor.moveTo(((RangeMarker) range.startMarker).node);
        ArrayList list = new ArrayList<>();
        do {
            ListUtil.add(list, cursor.current());
        } while (cursor.moveNext() && !NodeTypes.isRangeEnd(cursor.current().getNodeType()));
        ContentContext context = range.getDocument().getContext();
        for (int i = list.size() - 1; i >= 0; i--) {
            context.removeNode((Node3) list.get(i));
        }
    }

    /**
     * Reads one outline per entry of `outlines`, keyed in the result by its position in the
     * inverted holder, where the outline id is taken from the inverted holder's value. Each
     * outline starts with minima at `Integer.MAX_VALUE` so its first point sets them, and a scale
     * of 1024 / size; a size of 2048 gives 0.5.
     */
    public StateFactory readOutlines(int size, ParseStateHolder outlines) {
        StateFactory result = new StateFactory(0);
        ParseStateHolder byIndex = invert(outlines);
        for (int i = 0; i < byIndex.count; i++) {
            LineState outline = new LineState();
            ShapeState shape = new ShapeState();
            shape.minX = Integer.MAX_VALUE;
            shape.minY = Integer.MAX_VALUE;
            shape.points = new ArrayList<>();
            shape.scale = 1024.0F / size;
            outline.shape = shape;
            readOutline((Integer) byIndex.valueAt(i), outline, null);
            result.put(false, outline, i);
        }
        return result;
    }

    /**
     * Appends the points of one outline to `outline.shape`, applying `transform` or the identity
     * when it is null. A zero contour count adds nothing. A negative count is read as a composite
     * whose components are read recursively; a positive count is read as a simple outline of flag
     * bytes and coordinate deltas.
     */
    public void readOutline(int outlineId, LineState outline, Matrix2 transform) {
        ((RenderHandler) secondary).seekEntry(outlineId);
        StateReader reader = (StateReader) primary;
        short contourCount = reader.readShort();
        if (contourCount != 0) {
            SeekableStream stream = reader.source.stream;
            // Steps back over the count so each branch reads the full header again from its start;
            // the composite branch discards it at once and the simple branch reads it as
            // `endPointCount`.
            stream.setPosition(stream.getPosition() - 2L);
            Matrix2 base;
            if (transform == null) {
                base = new Matrix2();
            } else {
                base = transform;
            }
            int pointIndex = 0;
            int previousComponent = -1;
            if (contourCount < 0) {
                // composite outline
                reader.readShort();
                // Only the header minimum corner is kept; it is used after the last component to
                // shift the collected points.
                short minX = reader.readShort();
                short minY = reader.readShort();
                reader.readShort();
                reader.readShort();
                // The running metrics matrix starts as a copy of the base and is the starting
                // point for each new component.
                Matrix2 metricsMatrix = base.copy();
                while (true) {
                    short flags = reader.readWord();
                    int component = reader.readWord() & 0xffff;
                    Matrix2 componentMatrix;
                    // A component that repeats the previous component's id starts from the base
                    // matrix instead of the metrics matrix.
                    if (previousComponent == component) {
                        componentMatrix = base.copy();
                    } else {
                        componentMatrix = metricsMatrix.copy();
                    }
                    // Flag 0x200 makes this component's matrix the starting point for the
                    // components after it.
                    if ((flags & 0x200) != 0) {
                        metricsMatrix = componentMatrix;
                    }
                    // Flag 0x01 selects 16-bit arguments; otherwise each argument is a single
                    // byte.
                    int wordArguments = flags & 1;
                    RawSource source = reader.source;
                    short argX;
                    short argY;
                    if (wordArguments != 0) {
                        argX = reader.readShort();
                        argY = reader.readShort();
                    } else {
                        argX = (short) source.readByte();
                        argY = (short) source.readByte();
                    }
                    // Arguments are applied as a translation only when flag 0x02 is set.
                    if ((flags & 2) != 0) {
                        componentMatrix.translate(argX, argY);
                    }
                    // Only one scale form applies, tested in the order 0x08 (uniform), 0x40 (x and
                    // y), 0x80 (full 2x2); each value is read with `readFixed`.
                    if ((flags & 8) != 0) {
                        float scale = readFixed();
                        componentMatrix.scale(scale, scale);
                    } else if ((flags & 0x40) != 0) {
                        componentMatrix.scale(readFixed(), readFixed());
                    } else if ((flags & 0x80) != 0) {
                        float m00 = readFixed();
                        float m01 = readFixed();
                        float m10 = readFixed();
                        float m11 = readFixed();
                        componentMatrix.multiply(new Matrix2(m00, m01, m10, m11, 0.0F, 0.0F));
                    }
                    // The recursive read seeks to another entry, so the position after this
                    // component record is saved and restored afterwards.
                    long position = source.stream.getPosition();
                    // Marks this outline as open so a component that refers back to it is skipped
                    // rather than read again inside itself.
                    openOutlines.add(outlineId);
                    try {
                        if (!openOutlines.contains(component)) {
                            readOutline(component, outline, componentMatrix);
                        }
                    } finally {
                        openOutlines.remove(outlineId);
                    }
                    source.stream.setPosition(position);
                    // A clear 0x20 flag ends the component list; flag 0x100 then means a length
                    // word and that many bytes follow, which are skipped.
                    if ((flags & 0x20) == 0) {
                        if ((flags & 0x100) != 0) {
                            reader.skip(reader.readWord() & 0xffff);
                        }
                        ShapeState shape = outline.shape;
                        float scale = shape.scale;
                        // Shifts every collected point by the difference between the scaled header
                        // minimum and the smallest point reached. Example: minX 100 at scale 0.5
                        // gives 50, and with a shape minimum of 30 each point's dx grows by 20.
                        // The method returns without shifting when both offsets are zero.
                        int scaledX = ArrayUtils.roundToInt(minX * scale);
                        int scaledY = ArrayUtils.roundToInt(minY * scale);
                        int offsetX = scaledX - shape.minX;
                        int offsetY = scaledY - shape.minY;
                        if (offsetX == 0 && offsetY == 0) {
                            return;
                        }
                        ArrayList points = shape.points;
                        int count = points.size();
                        while (pointIndex < count) {
                            Object o = points.get(pointIndex);
                            pointIndex++;
                            LinePoint point = (LinePoint) o;
                            point.dx += offsetX;
                            point.dy += offsetY;
                        }
                        return;
                    }
                    previousComponent = component;
                }
            }
            // This is the contour count read again after the rewind; the four shorts after it are
            // the bounding box, which is skipped.
            short endPointCount = reader.readShort();
            reader.readShort();
            reader.readShort();
            reader.readShort();
            reader.readShort();
            // End indices are read as unsigned words.
            int[] endPoints = new int[endPointCount];
            for (int i = 0; i < endPointCount; i++) {
                endPoints[i] = reader.readWord() & 0xffff;
            }
            // Point count is one past the largest end seen while scanning in order; ends 3 then 7
            // give 4 and then 8.
            int pointCount = 0;
            for (int i = 0; i < endPointCount; i++) {
                int end = endPoints[i];
                if (pointCount < end) {
                    pointCount = end;
                }
                pointCount++;
            }
            // A length word and that many bytes sit between the end indices and the flags, and are
            // skipped.
            reader.skip(reader.readWord() & 0xffff);
            byte[] pointFlags = new byte[pointCount];
            int index = 0;
            RawSource source;
            while (true) {
                source = reader.source;
                if (index >= pointCount) {
                    break;
                }
                // When `toFlags` reports bits[3] on a flag, the next byte gives how many more
                // points reuse it; a repeat of 2 fills this slot and the next two, capped at
                // `pointCount`.
                byte flag = source.readByte();
                int next = index + 1;
                pointFlags[index] = flag;
                if (StringUtils.toFlags(flag)[3]) {
                    int repeat = source.readByte() & 0xff;
                    int r = 0;
                    while (r < repeat && next < pointCount) {
                        pointFlags[next] = flag;
                        r++;
                        next++;
                    }
                }
                index = next;
            }
            int[] xs = new int[pointCount];
            for (int i = 0; i < pointCount; i++) {
                boolean[] bits = StringUtils.toFlags(pointFlags[i]);
                // With bits[1] set, the x delta is one unsigned byte, positive when bits[4] is set
                // and negative otherwise; with bits[1] clear, bits[4] keeps the zero already in
                // the fresh array, and otherwise a signed short is read. All x deltas precede all
                // y deltas in the stream.
                xs[i] = bits[1] ? (source.readByte() & 0xff) * (bits[4] ? 1 : -1) : bits[4] ? xs[i] : (int) reader.readShort();
            }
            int[] ys = new int[pointCount];
            for (int i = 0; i < pointCount; i++) {
                boolean[] bits = StringUtils.toFlags(pointFlags[i]);
                // Same rules as x, using bits[2] for the byte form and bits[5] for the sign or
                // zero delta.
                ys[i] = bits[2] ? (source.readByte() & 0xff) * (bits[5] ? 1 : -1) : bits[5] ? ys[i] : (int) reader.readShort();
            }
            // The matrix is split so the translation is applied to the first delta only, which is
            // the one made absolute below, while the linear part is applied to every delta.
            Matrix2 translation = new Matrix2(1.0F, 0.0F, 0.0F, 1.0F, base.tx, base.ty);
            Matrix2 linear = new Matrix2(base.m00, base.m01, base.m10, base.m11, 0.0F, 0.0F);
            long packed = translation.transform(CommonOps.packFloats(xs[0], ys[0]));
            // The packed long carries x as float bits in its low 32 bits and y in its high half;
            // both are truncated to int.
            xs[0] = (int) Float.intBitsToFloat((int) packed);
            ys[0] = (int) CommonOps.unpackHigh(packed);
            int contour = 0;
            for (int i = 0; i < pointCount; i++) {
                boolean[] bits = StringUtils.toFlags(pointFlags[i]);
                boolean contourEnd;
                // A point ends a contour when its index equals the current contour's end index,
                // and the contour index then advances to the next end.
                if (contour < endPoints.length && endPoints[contour] == i) {
                    contourEnd = true;
                } else {
                    contourEnd = false;
                }
                if (contourEnd) {
                    contour++;
                }
                long point = linear.transform(CommonOps.packFloats(xs[i], ys[i]));
                ShapeState shape = outline.shape;
                int px = (int) Float.intBitsToFloat((int) point);
                int py = (int) CommonOps.unpackHigh(point);
                boolean onCurve = bits[0];
                // The first point's delta is taken relative to the shape's current position, so
                // the running position becomes its absolute scaled location; later points add
                // their scaled deltas.
                int first = i == 0 ? 1 : 0;
                float scale = shape.scale;
                int dx;
                int dy;
                if (first == 0) {
                    dx = ArrayUtils.roundToInt(px * scale);
                    dy = ArrayUtils.roundToInt(py * scale);
                } else {
                    // Rounding happens per delta, so the running position is a sum of rounded
                    // steps rather than a rounded sum.
                    dx = ArrayUtils.roundToInt(px * scale) - shape.x;
                    dy = ArrayUtils.roundToInt(py * scale) - shape.y;
                }
                int x = shape.x += dx;
                int y = shape.y += dy;
                LinePoint linePoint = new LinePoint(dx, dy, x, y, onCurve, contourEnd);
                // A contour-ending point that directly follows a stored contour-ending point is
                // not stored, though the running position has already moved by its delta; minima
                // are updated only from stored points.
                if (shape.pointAt(shape.points.size() - 1) == null || !shape.pointAt(shape.points.size() - 1).endOfContour || !contourEnd) {
                    shape.minX = Math.min(shape.x, shape.minX);
                    shape.minY = Math.min(shape.y, shape.minY);
                    shape.points.add(linePoint);
                }
            }
            return;
        }
    }

    /**
     * Inserts through the parent's rebuilder and then records side data: kind-2 markers go into
     * the marker map by name, and blocks go into the page-linked set in `cache` or the frame set
     * in `fallback`, which `linkBlocks` chains later.
     */
    public void insertNode(Row parent, Node3 reference, Node3 node) {
        getRebuilder(parent).insert(reference, node);
        if (node instanceof MarkerNode && node.getKind() == 2) {
            node.getParentNode();
            Row container;
            // Climbs out of nested stories through each story owner's parent until it reaches a
            // container that is not a `NestedStory`.
            for (container = node.getParentNode(); container instanceof NestedStory; container = ((NestedStory) container).owner.getParentNode()) {}
            // Markers whose outermost container is detached are inserted but left out of the
            // marker map.
            if (!(container instanceof DetachedContainer)) {
                ((LayoutContext) secondary).getMarkerMap().put(((MarkerNode) node).name, node);
            }
        }
        // Nodes of type 25604 are handled as `Block`; a block whose properties are not a
        // `BlockNode` is inserted but goes into neither set.
        if (node.getNodeType() == 25604) {
            Class<BlockNode> blockNodeClass = BlockNode.class;
            Block block = (Block) node;
            ShapeProperties properties = block.source.getProperties();
            ElementBase element = (BlockNode) (!blockNodeClass.isInstance(properties) ? null : properties);
            if (element != null) {
                // Link mode 1 sends the block to the page-linked set; any other mode sends it to
                // the frame set.
                if (element.linkMode == 1) {
                    ((IdSet) cache).add(block);
                    return;
                }
                ((IdSet) fallback).add(block);
                return;
            }
        }
    }

    /**
     * Resolves the container for an insertion and stores it in `insertPosition.target`, so later
     * inserts with the same position reuse it without resolving again. An explicit target wins,
     * then the anchor's parent, then the story type.
     */
    public void insertAt(InsertPosition insertPosition, Node3 node) {
        Row target = insertPosition.target;
        if (target == null) {
            LinkedNode anchor = insertPosition.anchor;
            if (anchor != null && anchor.getParentNode() != null) {
                target = insertPosition.anchor.getParentNode();
            } else {
                // Types 1 to 4 pick fixed stories from the layout context; 5 and 6–11 need
                // `insertPosition.position` and fail through `requireArgument` without it.
                int storyType = insertPosition.storyType;
                LayoutContext context = (LayoutContext) secondary;
                switch (storyType) {
                    case 1:
                        target = context.getBody();
                        break;
                    case 2:
                        target = context.getFootnotes();
                        break;
                    case 3:
                        target = context.getEndnotes();
                        break;
                    case 4:
                        target = context.getStory(4, true);
                        break;
                    case 5:
                        CommonOps.requireArgument(insertPosition.position, "position");
                        target = insertPosition.position.getStory(true);
                        break;
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        {
                            CommonOps.requireArgument(insertPosition.position, "position");
                            insertPosition.position.getHeaderFooters();
                            target = insertPosition.position.getHeaderFooters().getOrCreate(context, insertPosition.storyType, true);
                            break;
                        }
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                        {
                            StoryCollection collection = context.getStoryCollection();
                            // Types 12 to 17 index the story collection from 0, so type 14 picks
                            // `stories[2]`.
                            int storyIndex = insertPosition.storyType - 12;
                            if (storyIndex >= 0) {
                                StoryEntry[] stories = (StoryEntry[]) collection.stories;
                                if (storyIndex <= stories.length) {
                                    target = stories[storyIndex];
                                    break;
                                }
                            }
                            throw new IllegalArgumentException("Specified argument was out of the range of valid values.\r\nParameter name: storyType");
                        }
                    default:
                        // Any story type outside 1–17 stops the insertion with an exception before
                        // the target is stored.
                        throw new IllegalStateException("Unexpected story type.");
                }
            }
            insertPosition.target = target;
        }
        // The anchor serves as the reference node even when it is null or when the target came
        // from the story type.
        insertNode(target, insertPosition.anchor, node);
    }

    /**
     * Every entry goes into the full table in `tertiary`; a scoped entry also goes into
     * `secondary` when inner or `primary` when not. `findEntry` searches the same tables for the
     * same flags.
     */
    public void addEntry(NameEntry entry, boolean inner, boolean scoped) {
        if (scoped) {
            if (inner) {
                ((NameTable) secondary).add(entry);
            } else {
                ((NameTable) primary).add(entry);
            }
        }
        ((NameTable) tertiary).add(entry);
    }

    /**
     * Creates the format cache on first use and keeps it in `tertiary`.
     */
    public FormatCache getFormatCache() {
        if ((FormatCache) tertiary == null) {
            tertiary = new FormatCache();
        }
        return (FormatCache) tertiary;
    }

    public void setListId(int listId) {
        ParagraphFormat format = (ParagraphFormat) primary;
        Object indentValue = format.attributes.get(1160);
        int listIndent = 0;
        int indent;
        if (indentValue != null) {
            indent = (Integer) indentValue;
        } else {
            indent = 0;
        }
        if (indent != 0 && listId != 0 && getListLevel() != null) {
            int firstLine = getListLevel().getFormat().getFirstLineIndent();
            int total = getListLevel().getFormat().getLeftIndent() + firstLine;
            // The old list's own indent counts only when the paragraph's indent reaches it;
            // otherwise all of the indent is treated as extra.
            if (indent >= total) {
                listIndent = total;
            }
        }
        format.set(1120, listId);
        // Clearing the cached level makes the calls below resolve the level of the new list id.
        cache = null;
        if (listId != 0 && indentValue != null && getListLevel() != null) {
            if (indent == 0) {
                format.remove(1160);
                return;
            }
            // Example: old level left 720 and first line -360 give 360; with indent 1080 the extra
            // is 720. A new level with left 1440 and first line -360 gives 1440 + (-360 + 720) =
            // 1800. An indent of 0 removes the attribute instead.
            int adjusted = getListLevel().getFormat().getFirstLineIndent() + (indent - listIndent);
            format.set(1160, getListLevel().getFormat().getLeftIndent() + adjusted);
        }
    }

    /**
     * Both branches do the same work and differ only in the service and proxy types taken from
     * `primary`. Package name and signature fingerprint are filled in once and cached in
     * `secondary` and `tertiary`, then sent in a binder transaction whose reply string is
     * returned, with null or empty turned into "".
     */
    public String getOuid(Context context) throws RemoteException {
        switch (kind) {
            case 17:
                {
                    if (TextUtils.isEmpty((String) secondary)) {
                        secondary = context.getPackageName();
                    }
                    if (TextUtils.isEmpty((String) this.tertiary)) {
                        String packageName = (String) secondary;
                        String fingerprint = null;
                        Signature[] signatures;
                        try {
                            // Flag 64 is `PackageManager.GET_SIGNATURES`; a missing package is
                            // logged and leaves no signatures, so the fingerprint stays null and
                            // is tried again on the next call.
                            signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            signatures = null;
                        }
                        if (signatures != null && signatures.length > 0) {
                            byte[] bytes = signatures[0].toByteArray();
                            try {
                                MessageDigest digest = MessageDigest.getInstance("SHA1");
                                if (digest != null) {
                                    byte[] hash = digest.digest(bytes);
                                    StringBuilder builder = new StringBuilder();
                                    for (byte b : hash) {
                                        // Each digest byte becomes two lowercase hex digits:
                                        // OR-ing 0x100 forces three digits and the leading 1 is
                                        // cut off, so 0x0a becomes "10a" and then "0a".
                                        builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                                    }
                                    fingerprint = builder.toString();
                                }
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        }
                        this.tertiary = fingerprint;
                    }
                    OpenIdService service = (OpenIdService) primary;
                    String packageName = (String) secondary;
                    String fingerprint = (String) this.tertiary;
                    OpenIdProxy proxy = (OpenIdProxy) service;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String result;
                    try {
                        data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        data.writeString(packageName);
                        data.writeString(fingerprint);
                        data.writeString("OUID");
                        // Sends transaction code 1 with the interface token, package name,
                        // fingerprint and the "OUID" string; `readException` rethrows any
                        // exception the remote side wrote into the reply.
                        proxy.remote.transact(1, data, reply, 0);
                        reply.readException();
                        result = reply.readString();
                    } finally {
                        // Both parcels go back to the pool in `finally`, including when the
                        // transaction throws `RemoteException`.
                        reply.recycle();
                        data.recycle();
                    }
                    return TextUtils.isEmpty(result) ? "" : result;
                }
            default:
                {
                    // Mirrors the kind 17 branch with the `OuidService` and `OuidProxy` types.
                    if (TextUtils.isEmpty((String) secondary)) {
                        secondary = context.getPackageName();
                    }
                    if (TextUtils.isEmpty((String) this.tertiary)) {
                        String packageName = (String) secondary;
                        String fingerprint = null;
                        Signature[] signatures;
                        try {
                            signatures = context.getPackageManager().getPackageInfo(packageName, 64).signatures;
                        } catch (PackageManager.NameNotFoundException e) {
                            e.printStackTrace();
                            signatures = null;
                        }
                        if (signatures != null && signatures.length > 0) {
                            byte[] bytes = signatures[0].toByteArray();
                            try {
                                MessageDigest digest = MessageDigest.getInstance("SHA1");
                                if (digest != null) {
                                    byte[] hash = digest.digest(bytes);
                                    StringBuilder builder = new StringBuilder();
                                    for (byte b : hash) {
                                        builder.append(Integer.toHexString(b & 0xff | 0x100).substring(1, 3));
                                    }
                                    fingerprint = builder.toString();
                                }
                            } catch (NoSuchAlgorithmException e) {
                                e.printStackTrace();
                            }
                        }
                        this.tertiary = fingerprint;
                    }
                    OuidService service = (OuidService) primary;
                    String packageName = (String) secondary;
                    String fingerprint = (String) this.tertiary;
                    OuidProxy proxy = (OuidProxy) service;
                    Parcel data = Parcel.obtain();
                    Parcel reply = Parcel.obtain();
                    String result;
                    try {
                        data.writeInterfaceToken("com.heytap.openid.IOpenID");
                        data.writeString(packageName);
                        data.writeString(fingerprint);
                        data.writeString("OUID");
                        proxy.remote.transact(1, data, reply, 0);
                        reply.readException();
                        result = reply.readString();
                    } finally {
                        reply.recycle();
                        data.recycle();
                    }
                    return TextUtils.isEmpty(result) ? "" : result;
                }
        }
    }

    public StyleRun getListRun() {
        return null;
    }

    /**
     * A list id of 0 means the paragraph has no list, and no lookup is made in the list
     * collection.
     */
    public ListDefinition getList() {
        int listId = getListId();
        if (listId != 0) {
            return ((ListCollection) this.tertiary).getById(listId);
        }
        return null;
    }

    public int getListId() {
        // Attribute 1120 holds the list id; an absent attribute reads as 0.
        return (Integer) ((ParagraphFormat) primary).getOrDefault(1120, 0);
    }

    /**
     * Caches the wrapped list level in `cache` until `setListId` or `applyList` clears it. When no
     * list or level exists the result is null and nothing is cached, so the lookup runs again on
     * the next call; any exception is rethrown wrapped in a `RuntimeException`.
     */
    public ListLevel getListLevel() {
        try {
            Class<ConcreteDocument> documentClass = ConcreteDocument.class;
            Document2 document = ((ListCollection) tertiary).document;
            boolean isConcrete = documentClass.isInstance(document);
            ListLevel none = null;
            ConcreteDocument concrete = (ConcreteDocument) (!isConcrete ? null : document);
            try {
                if ((ListLevel) this.cache == null) {
                    ListDefinition list = getList();
                    ListLevel level;
                    if (list != null) {
                        level = list.getLevel(getLevelNumber());
                    } else {
                        level = null;
                    }
                    // The level is wrapped together with the format in `secondary`.
                    this.cache = level != null ? new ListLevel(level, (ParagraphFormat) secondary) : none;
                }
                return (ListLevel) this.cache;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a Markdown image link from the element and path that `prepareImage` stored. Example:
     * alt text "Logo", path "img/a.png" and title "T" give ![Logo](img/a.png "T"); an empty title
     * leaves out the quoted part.
     */
    public String toMarkdown() {
        Class<BlockNode> blockNodeClass = BlockNode.class;
        ElementBase element = (ElementBase) this.fallback;
        BlockNode blockNode = (BlockNode) (!blockNodeClass.isInstance(element) ? null : element);
        String title;
        if (blockNode != null) {
            // Block nodes take their title from attribute 4103; other elements use `getTitle`.
            title = (String) blockNode.getAttributes().values.get(4103);
        } else {
            title = ((ElementBase) this.fallback).getTitle();
        }
        String titlePart = !StringUtils.isNullOrEmpty(title) ? StringUtils.format(" \"{0}\"", title) : "";
        // The path is escaped unless the item's options ask for raw paths.
        String path = ((TextItem2) cache).options.keepRawPaths ? (String) secondary : PathEscaper.escape((String) secondary);
        return StringUtils.format("{0}{1}{2}{3}{4}{5}{6}", "![", ((ElementBase) this.fallback).getAltText(), "]", '(', path, titlePart, ')');
    }

    /**
     * Uses one process-wide service created under `SharedInstances.lock`, with a second null check
     * inside the lock so concurrent first calls create it once; each context then keeps its own
     * reference in `secondary`.
     */
    public SharedService getSharedService() {
        if ((SharedService) secondary == null) {
            if (SharedInstances.sharedService == null) {
                Object lock;
                lock = SharedInstances.lock;
                synchronized (lock) {
                    if (SharedInstances.sharedService == null) {
                        SharedInstances.sharedService = SharedInstances.createSharedService();
                    }
                }
            }
            secondary = SharedInstances.sharedService;
        }
        return (SharedService) secondary;
    }

    /**
     * A null list removes the paragraph from any list by setting list id and level (attribute
     * 1110) to 0. Otherwise the list must belong to the same document as the collection in
     * `tertiary` and must not be a list-style definition. The cached level is cleared in both
     * cases.
     */
    public void applyList(ListDefinition list) {
        if (list == null) {
            setListId(0);
            Integer zero = 0;
            ((ParagraphFormat) primary).set(1110, zero);
            cache = null;
        } else {
            if (list.document != ((ListCollection) tertiary).document) {
                throw new IllegalArgumentException("The list belongs to a different document.");
            }
            if (list.getStyleInfo().isStyleDefinition()) {
                throw new IllegalArgumentException("The list is a definition of a list style.");
            }
            setListId(list.id);
        }
        cache = null;
    }

    /**
     * Fills the format cache's style set with the shared default the first time it is missing.
     */
    public StyleSet getStyleSet() {
        FormatCache formatCache = getFormatCache();
        if ((StyleSet) formatCache.styleSet == null) {
            formatCache.styleSet = Defaults.styleSet;
        }
        return (StyleSet) formatCache.styleSet;
    }

    // Reads a 2.14 fixed-point value.
    public float readFixed() {
        // Example: 0x4000 gives 1 + 0 = 1.0, and 0xC000 (-16384) gives -1 + 0 = -1.0, because the
        // shift keeps the sign.
        short value = ((StateReader) primary).readShort();
        return (value >> 14) + (value & 0x3fff) / 16383.0F;
    }

    /**
     * Removes a node together with its side data: marker map entries, whole ranges, cached item
     * layout bounds, block set membership, page layout placement and text chain links. The node
     * itself is then removed through its parent's rebuilder inside a begin/end update pair.
     */
    public void removeNode(Node3 node) {
        node.validate();
        boolean isMarker = node instanceof MarkerNode;
        LayoutContext context = (LayoutContext) secondary;
        // Kind-2 markers leave the marker map here, matching where `insertNode` added them.
        if (isMarker && node.getKind() == 2) {
            CommonOps.removeEntry(context.getMarkerMap(), ((MarkerNode) node).name);
        }
        Row parent = node.getParentNode();
        if (parent instanceof InlineContainer && node.isAttached()) {
            // Removing the start node of an attached range inside an inline container removes the
            // whole range with it.
            if (node instanceof RangeStartNode) {
                removeRange(node.getRange());
            } else if (node instanceof MergeableNode && NodeKinds.isCellContent(node.getNodeType())) {
                SectionNode section = (SectionNode) node.getOwnerNode().getSection();
                // Clears cached layout bounds on the section's items, stopping at the first item
                // that belongs to the next section.
                for (ItemNode item = (ItemNode) section.firstItem; item != null; item = (ItemNode) item.next) {
                    SectionNode owner = (SectionNode) item.parent;
                    if (owner == section) {
                        item.layoutStart = null;
                        item.layoutEnd = null;
                    } else if (owner == (SectionNode) section.nextSection) {
                        break;
                    }
                }
            }
        }
        if (node instanceof RangeNode && node.isAttached()) {
            Row parent2 = node.getParentNode();
            if (!(parent2 instanceof InlineContainer)) {
                Row parent3 = node.getParentNode();
                if (!(parent3 instanceof DetachedContainer) && node.getParentNode().getContainerType() != 5 && node.getParentNode().getContainerType() != 3) {
                    node.getParentNode();
                }
            }
            RangeNode rangeNode = (RangeNode) node;
            // Only the start node of a range pair triggers removal of the range.
            if (rangeNode == rangeNode.pair.start) {
                removeRange(node.getRange());
            }
        }
        if (node.getNodeType() == 25604) {
            Block block = (Block) node;
            // A block may sit in either the page-linked or the frame set, so both are checked.
            IdSet inlineBlocks = (IdSet) this.cache;
            if (inlineBlocks.map.containsKey(block)) {
                inlineBlocks.remove(block);
            }
            IdSet frameBlocks = (IdSet) this.fallback;
            if (frameBlocks.map.containsKey(block)) {
                frameBlocks.remove(block);
            }
            NestedStory story = block.getStory(false);
            ArrayList names = new ArrayList<>();
            if (story != null) {
                ArrayList groups = new ArrayList<>();
                // Bookmark names inside the block's nested story are removed from the marker map,
                // since those markers go away with the block.
                LayoutContext.collectMarkers(groups, story);
                for (int i = 0; i < groups.size(); i++) {
                    ArrayList group = (ArrayList) groups.get(i);
                    for (int j = 0; j < group.size(); j++) {
                        MarkerNode marker = (MarkerNode) group.get(j);
                        if (MarkerTypes.isBookmark(marker.getMarkerType())) {
                            ListUtil.add(names, marker.name);
                        }
                    }
                }
            }
            for (int i = 0; i < names.size(); i++) {
                CommonOps.removeEntry(context.getMarkerMap(), names.get(i));
            }
            if (block.isAttached()) {
                int anchorKind = NodeKinds.getAnchorKind(block);
                PageLayout layout;
                // Anchor kind 3 takes the layout from the block's item, and kind 4 from the
                // nearest ancestor of type 16; other kinds have no layout to update.
                if (anchorKind != 3) {
                    if (anchorKind == 4) {
                        AnchorHost host = (AnchorHost) block.getAncestor(16);
                        if (host != null) {
                            layout = host.getLayout(false);
                        } else {
                            layout = null;
                        }
                    } else {
                        layout = null;
                    }
                } else {
                    ItemNode item = block.getItem();
                    if (item != null) {
                        layout = item.getLayout(false);
                    } else {
                        layout = null;
                    }
                }
                if (layout != null) {
                    layout.removeBlock(block);
                }
            }
            // Only chained blocks need this; the chain's head and tail move to its first link when
            // there is one, or else to its last link, every node on that side is pointed at that
            // link, and the link's state is set to 5.
            if (block.next != null || block.previous != null) {
                TextChain chain = block.getTextChain(false);
                if (chain != null) {
                    if (!chain.isEmpty()) {
                        LinkedNode first = chain.firstLink;
                        if (first != null) {
                            TextChainLink link = (TextChainLink) first;
                            if (link.head == null) {
                                link.head = chain.head;
                            }
                            link.tail = chain.tail;
                            for (LinkedNode linked = chain.tail; linked != null; linked = linked.getNextLinked()) {
                                linked.setChain((TextChainLink) chain.firstLink);
                            }
                            chain.firstLink.setState(5);
                        } else {
                            TextChainLink last = (TextChainLink) chain.lastLink;
                            if (last.tail == null) {
                                last.tail = chain.tail;
                            }
                            last.head = chain.head;
                            for (LinkedNode linked = chain.head; linked != null; linked = linked.getPreviousLinked()) {
                                linked.setChain((TextChainLink) chain.lastLink);
                            }
                            chain.lastLink.setState(5);
                        }
                        chain.getParentNode().modified = false;
                    }
                    chain.remove();
                    block.textChain = null;
                }
                // Splices the block out of its chain: for A↔B↔C, removing B leaves A.next = C and
                // C.previous = A.
                Block previous = block.previous;
                if (previous != null) {
                    previous.next = block.next;
                }
                Block next = block.next;
                if (next != null) {
                    next.previous = previous;
                }
                block.previous = null;
                block.next = null;
            }
        }
        LayoutRebuilder rebuilder = getRebuilder(node.getParentNode());
        NodeBase owner = rebuilder.owner;
        try {
            // `endUpdate` runs in `finally`, so a failure during removal still ends the update
            // begun here.
            owner.beginUpdate(1);
            boolean composite = NodeTypes.isComposite(node.getNodeType());
            NodeCursor cursor = rebuilder.cursor;
            // A composite node is first merged with the node that follows it in the cursor, when
            // there is one, before it is removed.
            if (composite) {
                MergeableNode mergeable = (MergeableNode) node;
                mergeable.validate();
                if (NodeTypes.isComposite(mergeable.getNodeType())) {
                    cursor.moveTo(mergeable);
                    if (cursor.moveNext()) {
                        MergeableNode following = (MergeableNode) cursor.current();
                        following.getNodeType();
                        mergeable.mergeWith(following);
                    }
                }
            }
            // The node is detached, then the cursor entry for it is dropped, and the rebuilder is
            // told last.
            node.remove();
            cursor.moveTo(node);
            cursor.removeCurrent();
            rebuilder.onRemoved(node);
        } finally {
            owner.endUpdate();
        }
    }

    public void report(int code, String message) {
        ((DocumentRef) secondary).getOwner();
    }

    /**
     * Writes an `iframe` element whose class name comes from `fallback`, with optional title, name
     * and source attributes and a style that always disables the border. The style is written
     * after every attribute has been added.
     */
    public void writeFrame(Frame frame) {
        HtmlTagWriter writer = (HtmlTagWriter) primary;
        writer.startElement(0, "iframe");
        writer.writeAttribute("class", (String) fallback);
        CssStyle style = new CssStyle();
        style.add(new CssDeclaration("border", new CssKeyword("none")));
        if (StringUtils.isNotEmpty(frame.title)) {
            writer.writeAttribute("title", frame.title);
        }
        if (StringUtils.isNotEmpty(frame.getName())) {
            writer.writeAttribute("name", frame.getName());
        }
        if (StringUtils.isNotEmpty(frame.getSource())) {
            // The source is resolved through the `UrlResolver` in `secondary`, turned into a URL
            // path and URL-encoded.
            writer.writeAttribute("src", UrlEncoder.encode(SharedInstances.toUrlPath(((UrlResolver) secondary).resolve(frame))));
        }
        int marginWidth = frame.marginWidth;
        // One margin width sets both left and right margins, and one margin height sets top and
        // bottom; zero or negative values add no margin.
        if (marginWidth > 0) {
            double left = ArrayUtils.toPoints(marginWidth);
            style.add(new CssDeclaration("margin-left", new CssLength(left, 4)));
            double right = ArrayUtils.toPoints(frame.marginWidth);
            style.add(new CssDeclaration("margin-right", new CssLength(right, 4)));
        }
        int marginHeight = frame.marginHeight;
        if (marginHeight > 0) {
            double top = ArrayUtils.toPoints(marginHeight);
            style.add(new CssDeclaration("margin-top", new CssLength(top, 4)));
            double bottom = ArrayUtils.toPoints(frame.marginHeight);
            style.add(new CssDeclaration("margin-bottom", new CssLength(bottom, 4)));
        }
        boolean scrolling = frame.scrolling;
        FeatureNotifier notifier = (FeatureLog) this.tertiary;
        // Frames that do not scroll or have non-zero spacing are reported through the notifier in
        // `tertiary` but are still written.
        if (!scrolling) {
            notifier.notifyUnsupported();
        }
        if (frame.frameSpacing != 0) {
            notifier.notifyUnsupported();
        }
        writer.writeStyle(style.toCss());
        writer.endElement("iframe");
    }

    /**
     * Writes a frameset as an HTML table whose class comes from `cache`. Layout 0 gives one row
     * per child sized by height, layout 1 gives one row with a cell per child sized by width, and
     * any other layout writes an empty table. Nested framesets recurse into their cell.
     */
    public void writeFrameset(Frame frameset) {
        frameset.isFrameset();
        HtmlTagWriter writer = (HtmlTagWriter) primary;
        writer.startElement(0, "table");
        writer.writeAttribute("class", (String) cache);
        int layout = frameset.layout;
        FrameList children = frameset.children;
        if (layout != 0) {
            if (layout == 1) {
                frameset.isFrameset();
                writer.startElement(0, "tr");
                for (int i = 0; i < children.items.size(); i++) {
                    Frame child = (Frame) children.items.get(i);
                    writer.startElement(0, "td");
                    CssStyle style = new CssStyle();
                    style.add(new CssDeclaration("vertical-align", new CssKeyword("top")));
                    int sizeType = child.sizeType;
                    // Size types 0 and 1 become a length with unit code 6, type 2 a relative
                    // value, and any other type sets no width.
                    if (sizeType != 0 && sizeType != 1) {
                        if (sizeType == 2) {
                            double size = child.size;
                            style.add(new CssDeclaration("width", new CssRelative(size)));
                        }
                    } else {
                        double size = child.size;
                        style.add(new CssDeclaration("width", new CssLength(size, 6)));
                    }
                    // A non-zero border after a column is written as a `border-right` shorthand
                    // made of the default style and the width, expanded into its longhand
                    // declarations.
                    double borderWidth = borderWidthAfter(children, i);
                    if (!Doubles.isZero(borderWidth)) {
                        CssLength length = new CssLength(borderWidth, 4);
                        CssPropertyHandler handler = CssProperties.forName("border-right");
                        CssValueList values = new CssValueList(new CssKeywordValue[]{CssKeywordValue.DEFAULT_STYLE});
                        values.add(length);
                        style.addAll(handler.expand(values, false, false));
                    }
                    if (style.getCount() != 0) {
                        writer.writeStyle(style.toCss());
                    }
                    if (child.isFrameset()) {
                        writeFrameset(child);
                    } else {
                        writeFrame(child);
                    }
                    writer.endElement("td");
                }
                writer.endElement("tr");
            }
        } else {
            frameset.isFrameset();
            for (int i = 0; i < children.items.size(); i++) {
                Frame child = (Frame) children.items.get(i);
                writer.startElement(0, "tr");
                writer.startElement(0, "td");
                CssStyle style = new CssStyle();
                style.add(new CssDeclaration("vertical-align", new CssKeyword("top")));
                int sizeType = child.sizeType;
                if (sizeType != 0 && sizeType != 1) {
                    if (sizeType == 2) {
                        double size = child.size;
                        style.add(new CssDeclaration("height", new CssRelative(size)));
                    }
                } else {
                    double size = child.size;
                    style.add(new CssDeclaration("height", new CssLength(size, 6)));
                }
                // Rows use `border-bottom` in the same way columns use `border-right`.
                double borderWidth = borderWidthAfter(children, i);
                if (!Doubles.isZero(borderWidth)) {
                    CssLength length = new CssLength(borderWidth, 4);
                    CssPropertyHandler handler = CssProperties.forName("border-bottom");
                    CssValueList values = new CssValueList(new CssKeywordValue[]{CssKeywordValue.DEFAULT_STYLE});
                    values.add(length);
                    style.addAll(handler.expand(values, false, false));
                }
                if (style.getCount() != 0) {
                    writer.writeStyle(style.toCss());
                }
                if (child.isFrameset()) {
                    writeFrameset(child);
                } else {
                    writeFrame(child);
                }
                writer.endElement("td");
                writer.endElement("tr");
            }
        }
        writer.endElement("table");
    }

    /**
     * Creates the rebuilder map on first use and returns the single rebuilder kept per container,
     * creating it when missing. `linkBlocks` later rebuilds every container in this map and then
     * drops it.
     */
    public LayoutRebuilder getRebuilder(Row node) {
        if ((HashMap) tertiary == null) {
            tertiary = new HashMap<>();
        }
        LayoutRebuilder rebuilder = (LayoutRebuilder) ArrayUtils.getValue((HashMap) tertiary, node);
        if (rebuilder == null) {
            rebuilder = new LayoutRebuilder(node);
            CommonOps.putEntry((HashMap) tertiary, node, rebuilder);
        }
        return rebuilder;
    }

    /**
     * Unscoped lookups use the full table only; scoped inner lookups try `secondary` and then fall
     * back to `primary`; scoped outer lookups use `primary` only.
     */
    public NameEntry findEntry(String name, String namespace, boolean inner, boolean scoped) {
        if (!scoped) {
            return lookup((NameTable) tertiary, name, namespace);
        }
        if (inner) {
            NameEntry entry = lookup((NameTable) secondary, name, namespace);
            if (entry != null) {
                return entry;
            }
        }
        return lookup((NameTable) primary, name, namespace);
    }

    public int getEntryCount() {
        return ((NameTable) tertiary).entries.size();
    }

    public ListLevel getEffectiveListLevel() {
        // Caches the effective level in `fallback`; a null result is not cached, so the lookup
        // repeats on the next call.
        if ((ListLevel) fallback == null) {
            ListDefinition list = getEffectiveList();
            ListLevel none = null;
            ListLevel level;
            if (list != null) {
                level = list.getLevel(getEffectiveLevelNumber());
            } else {
                level = null;
            }
            fallback = level != null ? new ListLevel(level, (ParagraphFormat) secondary) : none;
        }
        return (ListLevel) fallback;
    }

    public ListDefinition getEffectiveList() {
        Class<ParagraphFormat> formatClass = ParagraphFormat.class;
        ParagraphFormat format = (ParagraphFormat) primary;
        if (!formatClass.isInstance(format)) {
            format = null;
        }
        int listId;
        if (format != null) {
            // When `primary` is a `ParagraphFormat`, a missing list id defaults to 1 here, where
            // `getListId` defaults to 0.
            listId = (Integer) format.getOrDefault(1120, 1);
        } else {
            listId = getListId();
        }
        if (listId != 0) {
            return ((ListCollection) tertiary).getById(listId);
        }
        return null;
    }

    public int getEffectiveLevelNumber() {
        Class<ParagraphFormat> formatClass = ParagraphFormat.class;
        ParagraphFormat format = (ParagraphFormat) primary;
        if (!formatClass.isInstance(format)) {
            format = null;
        }
        if (format != null) {
            // A missing level defaults to 1 here, where `getLevelNumber` defaults to 0.
            return (Integer) format.getOrDefault(1110, 1);
        }
        return getLevelNumber();
    }

    public int getLevelNumber() {
        return (Integer) ((ParagraphFormat) primary).getOrDefault(1110, 0);
    }

    /**
     * With a name, searches the full table, then `primary`, then `secondary`, and returns the
     * first match. With a null name, returns the first qualified entry in the full table whose
     * namespace equals `namespace` and whose prefix is empty; entries with a prefix are passed
     * over, and null is returned when none qualifies.
     */
    public NameEntry resolveEntry(String name, String namespace) {
        NameTable table = (NameTable) this.tertiary;
        if (name == null) {
            ArrayList entries = table.entries;
            int size = entries.size();
            int i = 0;
            NameEntry found;
            NameEntry candidate;
            while (true) {
                found = null;
                if (i >= size) {
                    return found;
                }
                Object o = entries.get(i);
                i++;
                candidate = (NameEntry) o;
                if (!(candidate instanceof QualifiedNameEntry) || !StringUtils.equal(((QualifiedNameEntry) (QualifiedNameEntry.class.isInstance(candidate) ? candidate : null)).namespaceUri, namespace)) {
                    continue;
                }
                if (QualifiedNameEntry.class.isInstance(candidate)) {
                    found = candidate;
                }
                if (!StringUtils.isNotEmpty(((QualifiedNameEntry) found).prefix)) {
                    break;
                }
            }
            found = candidate;
            return found;
        }
        NameEntry entry = lookup(table, name, namespace);
        if (entry == null) {
            entry = lookup((NameTable) primary, name, namespace);
        }
        if (entry == null) {
            return lookup((NameTable) secondary, name, namespace);
        }
        return entry;
    }

    public Object findPart(String name, String type) {
        return null;
    }

    /**
     * The flag is ignored and every slot stays null.
     */
    public ContentContext(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Sets kind 11 without creating the record lists that the kind-based constructor creates for
     * 11.
     */
    public ContentContext(boolean flag) {
        this.kind = 11;
    }

    /**
     * Prepares the list and format job: the document goes in `primary`, its default format in
     * `secondary`, a list style cache tied to the document in `fallback`, and the given format
     * cache in `tertiary`.
     */
    public ContentContext(DocumentBase document, FormatCache formatCache) {
        this.kind = 2;
        this.primary = document;
        this.secondary = document.getDefaultFormat();
        ListStyleCache styleCache = new ListStyleCache();
        styleCache.entries = new HashMap<>();
        styleCache.document = document;
        this.fallback = styleCache;
        this.tertiary = formatCache;
    }

    public ContentContext(DocumentBase document, MeasureContext measure, OutputSettings settings) {
        this.kind = 12;
        this.fallback = new HashMap<>();
        this.primary = document;
        this.secondary = measure;
        this.tertiary = settings;
    }

    /**
     * Same as the three-argument form, with the resource sink also kept in `cache`.
     */
    public ContentContext(DocumentBase document, MeasureContext measure, OutputSettings settings, ResourceSink sink) {
        this.kind = 12;
        this.fallback = new HashMap<>();
        this.primary = document;
        this.secondary = measure;
        this.tertiary = settings;
        this.cache = sink;
    }

    /**
     * Prepares outline reading: `readOutline`, `readFixed` and `collectLinkedBookmarks` read
     * through the reader in `primary` and seek through the `RenderHandler` built in `secondary`
     * over the two index tables.
     */
    public ContentContext(StateReader reader, IndexTable first, IndexTable second, boolean flag) {
        this.kind = 15;
        this.primary = reader;
        this.secondary = new RenderHandler(reader, first, second, flag);
        this.tertiary = new GlyphCache(8);
    }

    public Object resolveStyle(String name, Object index) {
        return null;
    }

    public app.io.NameMap getFontTable() {
        return null;
    }

    /**
     * Looks a style up by name in the given style sheet.
     */
    public static ElementState resolve(StyleSheet sheet, String name, Object scope) {
        // The scope argument is not consulted; the lookup depends only on the sheet's styles and
        // the name.
        return sheet.styles.find(name);
    }

    /**
     * Creates a style of the given name, on the given base, for a name that no declared style has.
     */
    public static StyleDefinition createStyle(StyleCollection styles, String name, Object base) {
        // The new style is returned without being added to `styles`.
        StyleDefinition style = new StyleDefinition();
        style.name = name;
        style.base = base;
        return style;
    }
}
