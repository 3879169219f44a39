/*
 * Records one scope in a chain of nested scopes: its name, root element, type, closed state and
 * start and end indexes, with parent pointing to the enclosing scope.
 */
package document.model;

public final class NestedScope {
    public boolean closed;
    /**
     * Both indexes start at -1 until assigned.
     */
    public int endIndex = -1;
    public final TreeElement rootStream;
    public int scopeType;
    public final NestedScope parent;
    public int startIndex = -1;
    public final String scopeName;

    public NestedScope(TreeElement treeElement, String string, NestedScope nestedScope) {
        this.rootStream = treeElement;
        this.scopeName = string;
        this.parent = nestedScope;
    }
}
