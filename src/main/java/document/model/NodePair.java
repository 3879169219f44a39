/*
 * Pairs a named element with a marker node in two mutable fields.
 */
package document.model;

public final class NodePair {
    public NamedElement mainNode;
    public NodeMarker2 subNode;
}
