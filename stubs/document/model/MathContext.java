// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MathContext {
    public MathContext(ElementContext a0, Object a1, Object a2) {
    }

    public Object prefix;
}
