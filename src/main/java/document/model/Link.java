/*
 * Declares a chain link exposing its target and the following link.
 */
package document.model;

public interface Link {
    LinkTarget getTarget();
    Link next();
}
