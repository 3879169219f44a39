/*
 * Declares no members; it only marks the types that implement it.
 */
package document.model;

public interface Marker2 {
}
