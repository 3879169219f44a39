// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class StyleResolvers {
    public static app.io.StreamState create(document.model.ElementStyle a0) {
        return null;
    }
}
