// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PendingField {
    public boolean closeField;

    public String code;

    public int fieldType;

    public boolean started;
}
