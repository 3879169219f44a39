/*
 * Copies a level node. Object.clone gives a shallow copy, and the props style and the attribute
 * set are then duplicated so the copy does not share them with the source.
 */
package document.model;

public final class CloneableLevelNode extends AbstractNode implements Cloneable {
    public int depth;
    public Style props;

    public final CloneableLevelNode copyNode() {
        Object clone;
        try {
            // The shallow clone already copies depth and every reference field. The steps below
            // replace only the shared mutable parts.
            clone = this.clone();
        } catch (CloneNotSupportedException ex) {
            // The class implements Cloneable, so this wrapping exists only to satisfy the checked
            // exception.
            throw new IllegalStateException((Throwable) ex);
        }
        CloneableLevelNode copy = (CloneableLevelNode) clone;
        if (null != this.props) {
            copy.props = this.props.copy();
        }
        copy.attributes = AbstractNode.copyAttributes((AttributeSet) attributes);
        return copy;
    }
}
