// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RefResolver {
    public RefResolver(app.io.Charset a0, String a1) {
    }

    public FieldRef resolve(String a0) {
        return null;
    }
}
