// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExportValueHolder extends ValueHolder {
    public ExportValueHolder(ExportContext a0, int a1) {
    }
}
