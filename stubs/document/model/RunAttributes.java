// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface RunAttributes {
    void applyFormatting(Object a0);

    Object deepCopy();

    boolean has(int a0);

    String remove(int a0);

    void set(int a0, Boolean a1);

    void setSymbolFont(Object a0);
}
