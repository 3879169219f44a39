// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class MhtmlImporter {
    public Object builder;

    public static interface Holder {
    }

    public document.MhtmlImporter.Holder holder;

    public Object images;

    public void importPart(MimePart a0) {
    }

    public MhtmlImporter(int a0) {
    }

    public java.util.ArrayList parts;

    public void registerPart(MimePart a0, Object a1) {
    }

    public Object resolver;

    public DocumentRoot root;
}
