// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RepeatingSection extends document.model.Visitable.Control {
    public boolean doNotAllowInsertDelete;

    public Object sectionTitle;

    public int title;

    public static int indexOf(Object a0) {
        return 0;
    }
}
