// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkProperty {
    public Object fileName;

    public Object folder;

    public LinkProperty(int a0, int a1) {
    }

    public Object size;

    public String text;

    public static <T> T write(app.io.RawSource a0) {
        return null;
    }
}
