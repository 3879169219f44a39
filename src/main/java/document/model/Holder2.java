/*
 * Holds a single container box, set once by the constructor.
 */
package document.model;

public final class Holder2 {
	public ContainerBox pg;

	public Holder2(ContainerBox node) {
		pg = node;
	}
}
