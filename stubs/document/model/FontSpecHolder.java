// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FontSpecHolder {
    public void addSource(String a0) {
    }

    public static AbstractNode buildNode(Object a0) {
        return null;
    }

    public Document document;

    public FontSpecHolder() {
    }

    public FontSpecHolder(byte a0) {
    }

    public java.util.ArrayList items;

    public Object owner;

    public <T> T resolve(ResolveRequest a0) {
        return null;
    }

    public WriteSettings settings;

    public Object sources;

    public app.io.RawSource target;

    public void writeByte(byte a0) {
    }

    public void writeInt(int a0) {
    }

    public static AbstractNode toBlock(Object a0) {
        return null;
    }

    public Object lookup(Object a0) {
        return null;
    }

    public NumberResult resolve(FormulaField a0) {
        return null;
    }
}
