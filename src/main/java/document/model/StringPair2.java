/*
 * Holds two mutable strings, first and second, with no behaviour.
 */
package document.model;

public final class StringPair2 {
    public String first;
    public String second;
}
