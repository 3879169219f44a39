// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ErrorBox extends LayoutBase {
    public ErrorBox(Object a0, String a1) {
    }
}
