/*
 * Document node that keeps initial and author strings plus a position range, and hands visitors to
 * visitShape and visitShapeEnd. The range start is stored in count, taken from the document's
 * position when the node is built. The range end is stored in index, which is -1 until it is set.
 * Both range setters bump the container's changeCount when the node has a container.
 */
package document.model;

import app.io.ArrayUtils;
import app.io.TableWidth;

public final class DocumentInfo extends PropertyNode implements PositionRange, RangeMarker {

    public int depth;
    
    public String initial = "";
    public String author = "";
    
    public TableWidth mode = TableWidth.DEFAULT, defaultMode = mode;
    
    /**
     * The end stays -1 until setIndex or setEnd assigns a position.
     */
    public int index = -1;
    public int count;
    public boolean resolved, hidden;
    
    public DocumentInfo(Document d, ChartProperties props) {
        super(d, props);
        count = d.getPosition(); 
    }
    
    @Override
    public final MoveRange getFirstMoveRange() {
        return owner.firstMoveRange();
    }

    @Override
    public final MoveRange getSecondMoveRange() {
        return owner.secondMoveRange();
    }

    @Override
    public final int getNodeType() {
        return 19;
    }

    public final void setInitial(String v) {
        ArrayUtils.checkNotNull(v, "Initial");
        initial = v;
    }

    public final void setAuthor(String v) {
        ArrayUtils.checkNotNull(v, "Author");
        author = v;
    }
    
    /**
     * The container's changeCount is incremented only when the node is attached; a detached node
     * records no change.
     */
    public final void setIndex(int value) {
        index = value;
        if(getContainer() != null) {
            getContainer().changeCount++;
        }
    }

    @Override
    public final void setEnd(int value) {
        // The end is routed through setIndex so both paths bump the change counter the same way.
        setIndex(value);
    }
    
    @Override
    public final int getEnd() {
        return index;
    }

    @Override
    public final int getStart() {
        return count;
    }

    @Override
    public final void setStart(int value) {
        count = value;
        if(getContainer() != null) {
            getContainer().changeCount++;
        }
    }

    @Override
    public final int getVisitValue(DocumentVisitor visitor) {
        return visitor.visitShape(this);
    }
    
    @Override
    public final int getVisitAction(DocumentVisitor visitor) {
        return visitor.visitShapeEnd(this);
    }
}
