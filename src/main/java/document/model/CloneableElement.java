/*
 * An abstract node that subclasses serialize with writeTo and measure with getSize. It copies
 * itself through Object.clone and rethrows CloneNotSupportedException as IllegalStateException.
 */
package document.model;

public abstract class CloneableElement extends AbstractNode implements Cloneable {

	public CloneableElement() {
		super();
	}

	public abstract void writeTo(ContentContext ctx);

	public abstract int getSize();

	public Object cloneObject() {
		try {
			return clone();
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The cast holds because clone returns an object of the same runtime class.
	 */
	public CloneableElement copyElement() {

		return (CloneableElement) cloneObject();
	}
}
