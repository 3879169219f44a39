// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EmbeddedPackage {
    public EmbeddedPackage(app.io.StreamReader a0) {
    }

    public Object zip;
}
