// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MhtmlImporter {
    public static interface Holder {
    }

    public document.MhtmlImporter.Holder holder;

    public Object images;

    public void importPart(MimePart a0) {
    }

    public MhtmlImporter(int a0) {
    }

    public app.io.PartCollection parts;

    public void registerPart(MimePart a0, Object a1) {
    }

    public Object resolver;

    public document.model.Document2 root;
}
