// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AnnotationEntry {
    public int authorIndex;

    public app.io.TableWidth date;

    public int id;

    public Object initials;

    public int parentOffset;
}
