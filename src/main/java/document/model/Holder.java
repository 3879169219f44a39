/*
 * Mutable box holding one ValueList reference that callers may replace.
 */
package document.model;

public final class Holder {

	public ValueList value;
}
