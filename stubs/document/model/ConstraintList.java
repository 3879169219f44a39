// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ConstraintList {
    public java.util.ArrayList constraints;

    public static app.io.ByteState EMPTY;
}
