// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunAttributes extends AttributeCollection {
    public void applyFormatting(Object a0) {
    }

    public String remove(int a0) {
        return null;
    }

    public void set(int a0, Boolean a1) {
    }

    public void setSymbolFont(Object a0) {
    }
}
