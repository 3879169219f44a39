/*
 * Named node with a list of child elements. deepCopy clones the block and gives the clone a new
 * list, in the same order, filled with each child's copyElement result.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class StyledBlock extends AbstractNode implements Cloneable {
    public String name;
    public ArrayList children;

    /**
     * Every child must be a CloneableElement or the cast throws. A null children list throws
     * NullPointerException before any copy is made.
     */
    public final StyledBlock deepCopy() {
        Object cloned;
        try {
            cloned = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        StyledBlock copy = (StyledBlock) cloned;
        copy.children = new ArrayList(children.size());
        ArrayList sourceChildren = this.children;
        int size = sourceChildren.size();
        int i = 0;
        while (i < size) {
            Object child = sourceChildren.get(i);
            i++;
            CloneableElement element = (CloneableElement) child;
            ListUtil.add(copy.children, element.copyElement());
        }
        return copy;
    }
}
