// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NamespaceRegistry extends NamespaceContext {
    public java.util.HashMap prefixes;
}
