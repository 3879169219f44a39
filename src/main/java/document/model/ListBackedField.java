/*
 * Holds a titled child list with a start, end and count. copy() clones the fields and builds a new
 * children list from each child's copyElement result, so the copy and the original never share
 * that list.
 */
package document.model;

import app.io.ListUtil;
import java.util.ArrayList;

public final class ListBackedField extends LayoutBase implements Cloneable {
    public ShapeExporter owner;
    public String title;
    public String suffix;
    public int start;
    public int end;
    public int count;
    public ArrayList children;

    public ListBackedField copy() {
        Object o;
        try {
            o = clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
        ListBackedField copy = (ListBackedField) o;
        // children must be non-null and every element must be a CloneableElement, or copying
        // fails.
        ArrayList cloned = new ArrayList<>(this.children.size());
        copy.children = cloned;
        for (Object aChild : this.children) {
            ListUtil.append(cloned, ((CloneableElement) aChild).copyElement());
        }
        return copy;
    }
}
