// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldErrorResult extends LayoutBase {

    public FieldErrorResult(Object a0, String a1) {
    }
}
