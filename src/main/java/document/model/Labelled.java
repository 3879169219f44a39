/*
 * Implemented by types that expose a label and answer matches for a given string.
 */
package document.model;

public interface Labelled
{
    String getLabel();

    boolean matches(String s);
}
