// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ImportPipeline {
    public Document document;

    public Document getMainDocument() {
        return null;
    }

    public app.io.PackageReader packageReader;

    public void run() {
    }

    public app.io.ResourceScope scope;

    public Flags options;
}
