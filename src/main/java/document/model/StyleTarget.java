/*
 * Contract for objects that take settings from a TokenReader and expose an isEnabled flag.
 */
package document.model;

public interface StyleTarget {
    void apply(TokenReader reader);

    boolean isEnabled();
}
