// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldCharReader {
    public boolean handleElement(Object a0, ElementContext a1) {
        return false;
    }

    public static app.io.NameIndex NAMES;
}
