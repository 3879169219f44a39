// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldKinds {
    public static int classify(int a0) {
        return 0;
    }

    public static app.io.FieldTypeTable table;
}
