// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldError extends AbstractNode {
    public FieldError(Object a0, String a1) {
    }
}
