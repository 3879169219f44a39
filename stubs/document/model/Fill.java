// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Fill extends TypedValue implements ColorChoice {
    public int getType() {
        return 0;
    }

    public Fill cloneFill() {
        return null;
    }

    public app.io.ByteState computeColor(EvalScope a0) {
        return null;
    }

    public Fill copy() {
        return null;
    }

    public void copyBaseTo(Object a0) {
    }

    public void copyInto(HslColorTransform a0) {
    }

    public int getFillType() {
        return 0;
    }

    public int getKind() {
        return 0;
    }

    public Object getModifiers() {
        return null;
    }

    public app.io.ByteState getValue(DocumentModel a0) {
        return null;
    }

    public boolean hasValue() {
        return false;
    }

    public boolean isEmpty() {
        return false;
    }

    public int kind() {
        return 0;
    }

    public static class Modifiers {
        public app.io.FlagModifier get(int a0) {
            return null;
        }

        public int size() {
            return 0;
        }
    }

    public java.util.ArrayList modifiers;

    public <T> T resolve(Object a0, Object a1) {
        return null;
    }

    public app.io.ByteState resolveColor(EvalScope a0, Object a1) {
        return null;
    }

    public void setNext(Fill a0) {
    }

    public app.io.ByteState toColor(EvalScope a0) {
        return null;
    }

    public DoubleAttributeNode getAlpha() {
        return null;
    }
}
