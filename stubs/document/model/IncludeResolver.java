// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IncludeResolver {
    public static Document resolveDocument(IncludeCommand a0) {
        return null;
    }
}
