/*
 * Walks the nodes of a field's range with a NodeCursor and reports each stop as an integer state
 * through TokenCursor. advance() alternates advanceToNode(), which steps the cursor and skips
 * containers the filter accepts, with handleNode(), which classifies the landed node and says
 * whether a token ends there. Node codes 22, 23 and 24 open, split and close nested scopes,
 * tracked by depth, nestLevel and scopeStack; at the outermost level they drive state through 4, 5
 * and 6. setup() creates the cursor and filter and must run before advance(), as the field
 * constructor does.
 */
package document.model;

import app.io.NodeStack;
import app.io.TokenCursor;

public final class TokenReader extends FieldContext implements TokenCursor, TokenSource {
    public int state;
    public boolean exhausted;
    public boolean atBoundary;
    public NodeCursor cursor;
    public int depth;
    public int nestLevel;
    public ContentItem firstNode;
    public ContentItem startNode;
    public NodeFilter nodeFilter;
    public NodeStack scopeStack;
    public StyleTarget listener;

    /**
     * The AutoTextHandler bound to the field is the listener that receives apply(this) when an
     * outermost scope closes; a field without style passes a null filter so setup falls back to
     * its default.
     */
    public TokenReader(FormulaField field, boolean advanceNow) {
        this.scopeStack = new NodeStack();
        AutoTextHandler handler = new AutoTextHandler();
        handler.field = field;
        this.listener = handler;
        this.setup(field.range.start, field.getRange(0), advanceNow, field.hasStyle() ? field.getStyle().props.filter : null);
    }

    @Override
    public final ContentItem currentNode() {
        return this.cursor.current();
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final Matcher2 currentToken() {
        int currentState;
        // States 4 and 6 report the current node as an edge and state 5 reports it as content; a
        // container other than type 18 reports its leading neighbour when the position is at its
        // start, otherwise its trailing one, falling back to the node's edge when that neighbour
        // is null.
        if ((currentState = this.state) != 4 && currentState != 6) {
            if (currentState == 5) {
                return Matcher2.ofContent(this.cursor.current());
            } else if (this.cursor.current().isContainer() && this.cursor.current().getNodeType() != 18) {
                ContentItem node = this.cursor.current();
                ContentItem neighbour;
                if (this.cursor.position.isAtStart()) {
                    return (neighbour = node.leading) != null ? Matcher2.ofContent(neighbour) : Matcher2.ofEdge(node.getEdge());
                }
                return (neighbour = node.trailing) != null ? Matcher2.ofContent(neighbour) : Matcher2.ofEdge(node.getEdge());
            } else {
                return this.cursor.position.getMatch();
            }
        } else {
            return Matcher2.ofEdge(this.cursor.current());
        }
    }

    @Override
    public final boolean isExhausted() {
        return this.exhausted;
    }

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean advance() {
        try {
            // At top level, a state-5 stop on a code-24 node is followed by a second stop on the
            // same node with state 6, without moving the cursor.
            if (this.nestLevel == 0 && this.state == 5 && this.cursor.current().getNodeType() == 24) {
                this.state = 6;
                return true;
            } else {
                ContentItem previous;
                // A type-5 node is kept only when no listener is enabled; handleNode then treats a
                // following node that linksTo it as linked, so no token ends there.
                if (this.cursor.current() != null && this.cursor.current().getNodeType() == 5 && (this.listener == null || !this.listener.isEnabled())) {
                    previous = this.cursor.current();
                } else {
                    previous = null;
                }

                do {
                    // Running out of nodes sets exhausted and returns false; any exception,
                    // unchecked ones included, is rethrown wrapped in a RuntimeException.
                    if (!this.advanceToNode()) {
                        this.exhausted = true;
                        return false;
                    }
                } while(!this.handleNode(previous));

                return true;
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final int getMinWidth() {
        ContainerNode container;
        // This width getter and the two below return 1024 whenever the current node is not a
        // ContainerNode.
        return (container = (ContainerNode)(ContainerNode.class.isInstance(this.cursor.current()) ? this.cursor.current() : null)) != null ? container.getMetrics().getMin() : 1024;
    }

    @Override
    public final int getMaxWidth() {
        ContainerNode container;
        return (container = (ContainerNode)(ContainerNode.class.isInstance(this.cursor.current()) ? this.cursor.current() : null)) != null ? container.getMetrics().getMax() : 1024;
    }

    @Override
    public final boolean atEnd() {
        return this.cursor.position.atEnd();
    }

    @Override
    public final boolean isCollapsible() {
        ContainerNode container;
        return (container = (ContainerNode)(ContainerNode.class.isInstance(this.cursor.current()) ? this.cursor.current() : null)) != null && container.getMetrics().isCollapsible();
    }

    @Override
    public final char currentChar() {
        // Requires the current node to be a TextSpan and the position offset to lie inside its
        // text.
        return ((TextSpan)this.cursor.current()).text.charAt(this.cursor.position.offset);
    }

    @Override
    public final int getPreferredWidth() {
        ContainerNode container;
        return (container = (ContainerNode)(ContainerNode.class.isInstance(this.cursor.current()) ? this.cursor.current() : null)) != null ? container.getMetrics().getPreferred() : 1024;
    }

    /**
     * A null block never matches; an accepted block matches at once; otherwise the flag decides,
     * built from the group through a DocumentConverter when the caller passes none.
     */
    public final boolean matchesFilter(FieldBlock block, GroupNode group, FlagNode flag) {
        if (block == null) {
            return false;
        } else if (this.nodeFilter.accepts(block)) {
            return true;
        } else {
            if (flag == null) {
                DocumentConverter converter = new DocumentConverter(0);
                DocumentConverter.linkBoundary(converter, group, true);
                flag = (FlagNode)converter.cursor;
            }

            return this.nodeFilter.accepts(flag);
        }
    }

    public final boolean advanceToNode() {
        ContainerNode container;
        do {
            NodeCursor nodeCursor = this.cursor;
            // The node types listed below change how step() moves off the current node.
            boolean markerNode = false;
            if (this.cursor.current() != null) {
                switch(this.cursor.current().getNodeType()) {
                    case 9:
                    case 10:
                    case 22:
                    case 23:
                    case 24:
                    case 27:
                    case 28:
                    case 33:
                    case 34:
                        markerNode = true;
                        break;
                    default:
                        break;
                }
            }

            if (!nodeCursor.step(true, markerNode)) {
                return false;
            }

            // Stops after every single step when the field's start block was accepted, or on any
            // BaseNode4; otherwise containers the filter accepts are skipped by stepping again.
            if (this.atBoundary || this.cursor.current() instanceof BaseNode4) {
                return true;
            }

            container = (ContainerNode)(ContainerNode.class.isInstance(this.cursor.current()) ? this.cursor.current() : null);
        } while(container != null && this.nodeFilter.accepts(container));

        return true;
    }

    // Classifies the node under the cursor; returns true once it ends a token.
    public final boolean handleNode(ContentItem previous) {
        boolean linked = previous != null && this.cursor.current().linksTo(previous);
        if (this.cursor.current() instanceof BaseNode4) {
            switch(this.cursor.current().getNodeType()) {
                // An opening node raises depth and nestLevel and pushes its block so codes 23 and
                // 24 can consult it; at the outermost level it records firstNode and sets state 4,
                // and only non-index codes reach the token check after the switch.
                case 22:
                    ++this.depth;
                    ++this.nestLevel;
                    this.scopeStack.push((FieldBlock)this.cursor.current());
                    if (this.nestLevel == 1) {
                        this.firstNode = this.cursor.current();
                        this.state = 4;
                        if (!FieldUtils.isIndexType(((BaseNode4)this.cursor.current()).code)) {
                            break;
                        }
                        return false;
                    }
                    return false;
                // Plain text runs and filter matches leave depth raised, so ordinary nodes that
                // follow are not reported; otherwise depth drops and the outermost level enters
                // state 5.
                case 23:
                    if (this.nestLevel == 1) {
                        this.startNode = this.cursor.current();
                    }
                    GroupNode group = (GroupNode)this.cursor.current();
                    if (FieldUtils.isPlainTextRun(group) || this.matchesFilter(this.scopeStack.size() > 0 ? (FieldBlock)this.scopeStack.peek() : null, group, (FlagNode)null)) {
                        return false;
                    }
                    --this.depth;
                    if (this.nestLevel == 1) {
                        this.state = 5;
                        if (!FieldUtils.isIndexType(((BaseNode4)this.cursor.current()).code)) {
                            break;
                        }
                        return false;
                    }
                    return false;
                // Closing at level one notifies the listener before firstNode and startNode are
                // cleared; the popped scope is null on an empty stack. Depth drops when the flag
                // is not flipped, is a plain text run or matches the filter, and back at level
                // zero that choice gives state 5 or 6.
                case 24:
                    if (this.nestLevel == 1) {
                        StyleTarget target = this.listener;
                        if (target != null) {
                            target.apply(this);
                        }
                        this.firstNode = null;
                        this.startNode = null;
                    }

                    --this.nestLevel;
                    FieldBlock scope = this.scopeStack.size() > 0 ? (FieldBlock)this.scopeStack.pop() : null;
                    FlagNode flag = (FlagNode)this.cursor.current();
                    boolean releasesDepth = !flag.flipped || FieldUtils.isPlainTextRun(flag) || this.matchesFilter(scope, (GroupNode)null, flag);
                    if (releasesDepth) {
                        --this.depth;
                    }

                    if (this.nestLevel == 0) {
                        this.state = releasesDepth ? 5 : 6;
                        if (!FieldUtils.isIndexType(((BaseNode4)this.cursor.current()).code)) {
                            break;
                        }

                        return false;
                    }
                    return false;
                default:
                    // Any other BaseNode4 type code is rejected.
                    throw new IllegalArgumentException();
            }
            // Non-index scope changes at the outermost level end a token unless linked to the kept
            // type-5 node.
            if (!linked) {
                return true;
            }
        } else if (!linked && this.depth <= 0) {
            switch(this.cursor.current().getNodeType()) {
                case 2:
                    this.state = 3;
                    return true;
                default:
                    this.state = 1;
                    return true;
                case 8:
                    this.state = 2;
                    return true;
                case 9:
                case 10:
                case 13:
                case 14:
                case 15:
                case 16:
                case 25:
                case 27:
                case 28:
                case 33:
                case 34:
                    break;
                case 21:
                    if (((TextSpan)this.cursor.current()).text.length() != 0) {
                        this.state = 0;
                        return true;
                    }
            }
        }

        return false;
    }

    public final void setup(FieldBlock block, Box box, boolean advanceNow, NodeFilter filter) {
        if (filter == null) {
            // Default filter used when the field gives none.
            filter = new NodeFilter(15);
        }

        this.nodeFilter = filter;
        // atBoundary is fixed here from the field's start block and read on every step by
        // advanceToNode.
        this.atBoundary = this.nodeFilter.accepts(block);
        this.cursor = new NodeCursor(box, false);
        if (advanceNow) {
            this.advance();
        }

    }

    /**
     * Leaves every field at its default, so cursor, nodeFilter and scopeStack must be assigned
     * (setup covers the first two) before advance is called.
     */
    public TokenReader() {
    }
}
