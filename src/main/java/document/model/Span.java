/*
 * Mutable pair of int bounds, start and end, with no checks.
 */
package document.model;

public final class Span {
	public int start;
	public int end;
}
