package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class StyledBlock extends AbstractNode implements Cloneable {
    public String name;
    public ArrayList children;

    /**
     * The clone gets its own child list, and each child is copied through copyElement, so changes
     * to the copy's children never affect the original.
     */
    public final StyledBlock deepCopy() {
        Object o;
        try {
            o = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        StyledBlock c = (StyledBlock) o;
        c.children = new ArrayList(children.size());
        ArrayList d = this.children;
        int size = d.size();
        int i = 0;
        while (i < size) {
            Object o1 = d.get(i);
            i++;
            CloneableElement l = (CloneableElement) o1;
            ListUtil.add(c.children, l.copyElement());
        }
        return c;
    }
}
