/*
 * A document item marking the start or the end of a run, fixed by kind. Kind 0 is visited as a run
 * start and reports node type 15. Any other kind is visited as a run end and reports type 13. Its
 * position range keeps the start in level and has no end.
 */
package document.model;

import app.io.TableWidth;

public final class PrefixedNode extends ContentItem implements PositionRange, Visitable2 {

    /**
     * Set only in the constructor: 0 means start, and any other value means end.
     */
    public final int kind;
    public int level;
    
    public int priority;
    
    public int rank;
    
    public String name;
    
    public String label;
    
    public TableWidth source;

    public int id;

    public int flags;

    public String prefix;

    public int style;

    public Object color;

    public PrefixedNode(Document2 document, int level, String name, String label, TableWidth source, int priority, int kind) {
        super(document);
        this.kind = kind;
        this.level = level;
        this.name = name;
        this.label = label;
        this.source = source;
        this.priority = priority;
    }

    @Override
    public final int getStart() {
        // The start position lives in level, so setStart overwrites the level passed to the
        // constructor.
        return this.level;
    }

    @Override
    public final void setStart(int offset) {
        this.level = offset;
    }

    @Override
    public final boolean acceptVisitor(DocumentVisitor documentVisitor) {
        switch (this.kind) {
            case 0:
                return ContentItem.checkVisitorAction(documentVisitor.visitRunStart(this));
            default:
                return ContentItem.checkVisitorAction(documentVisitor.visitRunEnd(this));
        }
    }

    @Override
    public final int getNodeType() {
        switch (this.kind) {
            case 0:
                return 15;
            default:
                return 13;
        }
    }

    @Override
    public final int getPriority() {
        return this.priority;
    }

    @Override
    public final void markResolved() {
        // Marking the node resolved sets priority to 2, which getPriority then returns.
        this.priority = 2;
    }

    @Override
    public final void setEnd(int level) {
    }

    @Override
    public final int getEnd() {
        return -1;
    }
}
