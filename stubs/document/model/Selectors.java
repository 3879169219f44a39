// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Selectors {
    public static java.util.HashMap CACHE;

    public static ElementNode element(String a0) {
        return null;
    }
}
