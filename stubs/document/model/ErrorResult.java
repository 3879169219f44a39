// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ErrorResult extends LayoutBase {
    public ErrorResult(Object a0, String a1) {
    }
}
