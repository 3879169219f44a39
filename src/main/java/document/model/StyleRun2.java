/*
 * Adds an element property set and a byte rank to StyleBase2.
 */
package document.model;

public final class StyleRun2 extends StyleBase2 {
	public ElementProps properties;
	public byte rank;
}
