// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class ParagraphBox extends model.LayoutBox {
    public int keepFlag;

    public int widowFlag;

    public Object columnSetup;

    public boolean hasFlag(int a0) {
        return false;
    }
}
