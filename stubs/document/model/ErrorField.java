// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ErrorField extends LayoutBase {
    public ErrorField(Object a0, String a1) {
    }
}
