/*
 * Gives content nodes a drop-down property set that starts with index -1 and no items, and copies
 * them; deepCopy clones the node field for field, then swaps in properties.copy(), so the copy and
 * the original never share one drop-down.
 */
package document.model;

import java.util.ArrayList;

public abstract class CloneableNode extends SdtContentType {
    public DropDownList properties;

    public CloneableNode() {
        DropDownList dropDown = new DropDownList();
        dropDown.index = -1;
        dropDown.items = new ArrayList<>();
        this.properties = dropDown;
    }

    @Override
    public final Object shallowCopy() {
        try {
            return clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone reports a missing Cloneable marker with a checked exception, which is
            // rethrown unchecked here.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public final SdtContentType deepCopy() {
        CloneableNode copy = (CloneableNode) shallowCopy();
        copy.properties = this.properties.copy();
        return copy;
    }
}
