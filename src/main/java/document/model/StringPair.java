/*
 * Holds a primary string and a fallback; both start null.
 */
package document.model;

public final class StringPair {

	public String primary;
	public String fallback;
}
