// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImportPipeline {
    public Document2 document;

    public Document getMainDocument() {
        return null;
    }

    public int options;

    public app.io.PackageReader packageReader;

    public void run() {
    }

    public app.io.Matrix2 scope;
}
