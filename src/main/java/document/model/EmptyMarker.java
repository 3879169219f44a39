/*
 * A MarkerBase subclass that adds no state or behaviour of its own.
 */
package document.model;

public final class EmptyMarker extends MarkerBase {
	public EmptyMarker() {
		super();
	}
}
