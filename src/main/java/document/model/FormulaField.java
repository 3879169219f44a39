/*
 * Models a document field through a DocumentConverter built by initRun, which most methods need
 * first: run.source is the start FieldBlock, run.target the optional result GroupNode and
 * run.cursor the FlagNode cursor. Parsed state is built lazily by ensureState and buildState and
 * dropped by invalidate, while the field code is parsed lazily by ensureParsed. getRange and
 * clearRange cover either the whole field or only its result. computeResultRange splits the result
 * span into a FieldRange that setResult then writes through. Subclasses override createNode,
 * supportsResult and buildResult, whose base versions return null, false or throw.
 */
package document.model;

import java.util.ArrayList;
import app.io.IdSet;

public class FormulaField {
    public DocumentConverter run;
    /**
     * Mode values for getRange and clearRange: DISPLAY spans from the start block to the
     * converter's current node, SPAN from the result node to the cursor.
     */
    private static final int DISPLAY = 0, SPAN = 1;

    public LayoutNode layoutNode;

    public FieldRange range;
    public ShapeNode2 resultStart, resultEnd;
    public TextPosition start, end;

    public ContainerNode getDefaultContainer() {
        return null;
    }
    public Anchor bookmark;

    public void initRun(FieldBlock source, GroupNode target, FlagNode cursor) {
        run = new DocumentConverter(source, target, cursor);
    }

    /**
     * A field is updatable only when its type classifies as non-zero, its state parsed without
     * error, and option 54 on its bookmark is not set.
     */
    public boolean isUpdatable() {
        // A type classifying as 0 returns before ensureState runs, so no state is parsed for such
        // fields.
        if (FieldUtils.classifyFieldType(getType()) == 0)
            return false;
        ensureState();
        if (state.error != null)
            return false;
        return !getBookmark().getOptions().isSet(54);
    }

    public final Anchor getBookmark() {
        if (bookmark != null)
            return bookmark;
        // Created on first use and owned by this field; later calls return the same instance, so
        // option changes persist.
        bookmark = new Anchor(9, false);
        bookmark.owner = this;
        return bookmark;
    }

    public AbstractNode createNode() {
        // Returns null when the resolver has no provider for this field.
        var provider = getGraphPass().resolver.lookup(this);
        if (provider != null)
            return new Cursor2(this, provider);
        return null;
    }

    /**
     * Removes the field's nodes for the given mode: the whole field (0) or only its result (1).
     */
    public final void clearRange(int mode) {
        switch (mode) {
            case DISPLAY:
                NodeRangeRemover.removeRange((FieldBlock) run.source, false, run.getCurrentNode(), false, 1);
                break;
            case SPAN:
                if (hasResultNode()) {
                    var result = getResultNode();
                    var cursor = (FlagNode) run.cursor;
                    // type 8 with a positive \c switch is removed in mode 1, everything else in mode 2
                    int removeMode = 1;
                    // The casts rely on a type-8 field being a FormattedField; other types never
                    // reach them because the first test short-circuits.
                    if (getType() != 8 || !((FormattedField) this).getState().hasSwitch("\\c")
                            || ((FormattedField) this).getState().getSwitch("\\c").value <= 0)
                        removeMode = 2;
                    NodeRangeRemover.removeRange(result, false, cursor, false, removeMode);
                }
                break;
            default:
                // Any mode other than DISPLAY or SPAN is rejected.
                throw new IllegalStateException();
        }

    }

    public final GroupNode getResultNode() {
        var result = (GroupNode) run.target;
        // The cached target is kept when its presence matches the cursor's flipped flag (target
        // set and flipped, or null and not flipped). On a mismatch, an unflipped cursor forces
        // null, while a flipped one re-derives the target from the source block.
        if ((result != null) == ((FlagNode) run.cursor).flipped)
            return result;
        // find missing result node if result not built...
        run.target = !((FlagNode) run.cursor).flipped ? null : (GroupNode) DocumentConverter.fromModelBlock((FieldBlock) run.source).target;
        return (GroupNode) run.target;
    }

    public final boolean hasResultNode() {
        return getResultNode() != null;
    }

    public final boolean isDetached() {
        // When either end has no next node, getRange and getSpan return Box.EMPTY instead of
        // building a box.
        return ((FieldBlock) run.source).next() == null || ((FlagNode) run.cursor).next() == null;
    }

    public final Box getRange(int mode) {
        if (isDetached()) {
            return Box.EMPTY;
        }
        switch (mode) {
            case DISPLAY: return new Box(
                    (FieldBlock) run.source, false, run.getCurrentNode(), false, null);
            case SPAN:
                if (hasResultNode()) {
                    return new Box(getResultNode(), false, (FlagNode) run.cursor, false, null);
                }
                return Box.EMPTY;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Renders the text between the result node and the cursor; returns an empty string when there
     * is no result node.
     */
    public final String getResultText(boolean fast) {
        if (hasResultNode()) {
            var result = getResultNode();
            var cursor = (FlagNode) run.cursor;
            var options = new TextOptions();
            options.fast = fast;
            return FieldResultText.render(new Box(result, false, cursor, false, null), options);
        } else {
            return "";
        }
    }

    public final void ensureResult(boolean force) {
        if (hasResultNode())
            return;
        // Unless forced, a field whose type classifies as 0 cannot get a result, so setResult
        // fails for it.
        if (!force && FieldUtils.classifyFieldType(getType()) == 0)
            throw new IllegalStateException("Cannot set result of a field that does not have a separator.");
        var result = new GroupNode(((FlagNode) run.cursor).getRootContext(), new ChartProperties(), ((FieldBlock) run.source).type);
        ((FlagNode) run.cursor).getParentNode().insertChild(result, (FlagNode) run.cursor, false);
        run.target = result;
        ((FlagNode) run.cursor).flipped = true;
    }

    public final boolean hasEndMarker() {
        // Looks for an ancestor of kind 4 above the start block.
        return ((FieldBlock) run.source).findAncestor(4) != null;
    }

    public boolean supportsResult() {
        return false;
    }

    public int buildResult(Refreshable refresher) {
        throw new UnsupportedOperationException();
    }

    public void onRefresh(Refreshable refresher) {
    }

    public final GraphPass getGraphPass() {
        return LayoutNode.findRoot(layoutNode.linkRoot);
    }

    public final FlagNode getCursor() {
        return (FlagNode) run.cursor;
    }

    public final FieldBlock getStart() {
        return (FieldBlock) run.source;
    }

    public final boolean hasLayout() {
        return layoutNode != null;
    }

    public int getBreakType() {
        int type = getType();
        // Types 8, 72, 73 and section types give break type 3; every other type gives 0.
        if (type == 8 || type == 72 || type == 73 || FieldUtils.isSectionType(type))
            return 3;
        return 0;
    }

    public StyledNode getStyle() {
        return null;
    }

    public Box getSourceRange() {
        return null;
    }

    public NodeRange createNodes() {
        return null;
    }

    public void clearLayout() {
        layoutNode = null;
    }

    public final Box getSpan() {
        // Unlike getRange, this box runs from the start block to the cursor, covering code and
        // result together.
        return !isDetached() ? new Box((FieldBlock) run.source, (FlagNode) run.cursor) : Box.EMPTY;
    }

    /**
     * Clears layout, rebuilds state, and updates layout-dependant things
     */
    public void buildState() {
        // Before rebuilding, each child layout node loses its tag and returns to its initial
        // value, and the container's margin flag is recomputed from its own field's section type.
        if (hasLayout()) {
            var container = layoutNode;
            container.hasMargin = FieldUtils.isSectionType(container.field.getType());
            if (container.hasChildren()) {
                for (var node : container) {
                    node.tag = null;
                    node.value = node.initialValue;
                }
            }
        }
        var state = new FieldState();
        state.nodesA = new ArrayList<>();
        state.nodesB = new ArrayList<>();
        state.nodesC = new ArrayList<>();
        state.owner = this;
        state.hook = this instanceof ReferenceAdapter ? (ReferenceAdapter) this : null;
        state.kind = switch (getType()) {
            case 49 -> 0;
            case 50, 51 -> 1;
            default -> -1;
        };
        state.supportsNesting = getType() != 34;
        state.build();
        // The new state is published only after build completes, so state stays at its previous
        // value during the build.
        this.state = state;
        if (hasLayout()) {
            var container = layoutNode;
            container.resultCache = null;
            // After the build, children tagged COMMENT get a LockInfo owned by the container's
            // field; children still untagged but linked are unhooked from both neighbours and lose
            // their linkRoot.
            if (container.hasChildren()) {
                for (var node : container) {
                    if (node.tag == LayoutNode.COMMENT) {
                        var info = new LockInfo();
                        info.owner = container.field;
                        node.tag = info;
                    }
                    if (node.tag == null && node.linkRoot != null) {
                        node.disconnectLink(node.prevLink, false);
                        node.disconnectLink(node.nextSibling, true);
                        node.linkRoot = null;
                    }
                }
            }
            // Outside probing passes, margin flags propagate upward: each ancestor gets hasMargin
            // when it is a section type or any of its children has it. For example, a section
            // child sets the flag on every ancestor above it.
            if (!getGraphPass().probing) {
                for (var current = container.getParentNode(); current != null; current = current.getParentNode()) {
                    current.hasMargin = FieldUtils.isSectionType(current.field.getType());
                    if (current.hasChildren()) {
                        for (var node : current) {
                            if (node.hasMargin)
                                current.hasMargin = true;
                        }
                    }
                }
            }
        }

    }

    public final FieldState getState() {
        ensureState();
        return state;
    }

    public final void ensureState() {
        if (state != null)
            return;
        buildState();
    }

    public final boolean hasContent() {
        var current = getRange(SPAN);
        if (!current.isEmpty()) {
            for (var iterator = (RangeIterator) current.iterator(); iterator.moveNext(true, true);) {
                var node = iterator.current();
                // The range endpoints themselves are skipped.
                if (current.start.node == node || current.end.node == node)
                    continue;
                // A text node (type 21) counts as content when its text is non-empty, and any node
                // that isTextBearing rejects counts as length 1; one such node makes the result
                // true.
                int textLength = node.getNodeType() == 21 ? node.getText().length()
                        : LayoutUtils.isTextBearing(node) ? 0 : 1;
                if (textLength > 0)
                    return true;
            }
        }
        return false;
    }

    public void setResult(String value) {
        // Order matters: ensureResult creates the result node (or throws), computeResultRange
        // prepares the range the writer uses, and the range is dropped once written.
        ensureResult(false);
        computeResultRange();
        new ResultWriter(this, value, true).write();
        range = null;
    }

    public void update() {
        update(false);
    }

    public void update(boolean forced) {
        // An existing layout node marks an update in progress, so re-entry is refused.
        if (hasLayout())
            throw new IllegalStateException("The field is being updated already.");
        boolean locked = false;
        // When forced, the bookmark options are disabled around updateField and afterwards set
        // enabled to whatever option 54 held before.
        if (forced) {
            locked = getBookmark().getOptions().isSet(54);
            getBookmark().getOptions().setEnabled(false);
        }
        GraphPass.updateField(this, null);
        if (forced) {
            getBookmark().getOptions().setEnabled(locked);
        }
    }

    public final void computeResultRange() {
        FieldRange range = null;
        // Fields that fail isUpdatable leave range null and skip the refresh of resultStart and
        // resultEnd.
        if (isUpdatable()) {
            range = new FieldRange();
            var current = getRange(FormulaField.SPAN);
            if (!current.isEmpty()) {
                var start = current.start.node;
                var end = current.end.node;
                var writer = new FieldBuilder(4);
                writer.startNode = start;
                writer.endNode = end;
                ContentItem common = null;
                // The common ancestor is the start itself when both ends coincide; if only one end
                // is null, common stays null and the ancestor chains below run to the root.
                if (start == end) {
                    common = start;
                } else if (start != null && end != null) {
                    common = ContentItem.commonAncestor(ContentItem.pathToRoot(start), ContentItem.pathToRoot(end));
                }
                // Each endpoint's ancestor chain, up to and including the common node, is
                // collected into an identity set so that FieldRange.split can fill the writer's
                // two parts, which become the range box.
                var left = new IdSet<ContentItem>();
                for (var node = start; node != null; node = node.getParentNode()) {
                    left.add(node);
                    if (node == common)
                        break;
                }
                var right = new IdSet<ContentItem>();
                for (var node = end; node != null; node = node.getParentNode()) {
                    right.add(node);
                    if (node == common)
                        break;
                }
                FieldRange.split(common, left, right, writer);
                range.range = new Box(
                        (ContentItem) writer.firstPart, false,
                        (ContentItem) writer.secondPart, false, null);
            } else {
                range.range = Box.EMPTY;
            }
        }
        this.range = range;
        if (range != null) {
            // resultStart and resultEnd are replaced only when the matching node has content;
            // otherwise they keep earlier values.
            if (hasResultNode() && getResultNode().getContent() != null)
                resultStart = (ShapeNode2) getResultNode().getContent().toNode(false);
            if (run.cursor != null && ((FlagNode) run.cursor).getContent() != null)
                resultEnd = (ShapeNode2) ((FlagNode) run.cursor).getContent().toNode(false);
        }
    }

    public int getType() {
        return ((FieldBlock) run.source).type;
    }

    public String getDisplayName() {
        return null;
    }

    public FieldState state;

    public AbstractNode result;

    public FieldCode code;

    public NodeCollection nodes;

    /**
     * Parses the field code on first use; later calls keep the parsed code.
     */
    public final void ensureParsed() {
        if (code != null)
            return;
        // The code starts with empty text bound to this field, and reparse fills it in; later
        // calls reuse it because code is no longer null.
        code = new FieldCode("", null);
        code.document = this;
        code.reparse();
    }

    public final Document getDocument() {
        return getStart().getDocument();
    }

    public final boolean hasDocument() {
        return getDocument() != null;
    }

    public FieldContext context;

    public FieldEntry entry;

    public FieldDescriptor props;

    public final boolean hasEntry() {
        return entry != null;
    }

    public final boolean hasStyle() {
        return getStyle() != null;
    }

    /**
     * A field nests other fields when its layout node has children.
     */
    public final boolean hasNested() {
        return hasLayout() && layoutNode.hasChildren();
    }

    /**
     * A field is nested in another when its layout node has a parent node.
     */
    public final boolean isNested() {
        return hasLayout() && layoutNode.hasParent();
    }

    public final boolean isPending() {
        return getStart().hasPending;
    }

    public final ParentNode getParentRun() {
        return getStart().getParentNode();
    }

    /**
     * Drops the parsed state, so the next getState builds it again.
     */
    public void invalidate() {
        state = null;
    }

    public void release() {
        clearLayout();
    }

    public boolean isBlock() {
        return false;
    }

    public boolean isLocked() {
        return false;
    }

    public int getMinDepth() {
        return 0;
    }

    public int getBlockFlag(Refreshable child) {
        return 0;
    }

    public void attach(Refreshable child) {
    }

    public void setFlag(int flag) {
    }

    public void setLinked(boolean linked) {
    }

    public void markResolved(boolean resolved) {
    }

    public int getResultLength() {
        return 0;
    }

    public void notifyInserted() {
    }

    public final String getCodeText() {
        // Reading the code text triggers parsing on first use.
        ensureParsed();
        return code.text;
    }
}
