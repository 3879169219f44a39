// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SchemeColor extends Fill {
    public app.io.ByteState evaluate(EvalScope a0) {
        return null;
    }

    public java.util.ArrayList getChildren() {
        return null;
    }

    public int index;

    public java.util.ArrayList modifiers;

    public void setValue(ColorValue a0) {
    }

    public Object value;
}
