// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FlagReader {
    public FlagReader(app.io.RawSource a0, Object a1) {
    }

    public int readField(int a0, int a1, int a2) {
        return 0;
    }

    public boolean readFlag(int a0, int a1) {
        return false;
    }

    public void readIf(int a0, int a1, int a2) {
    }

    public void readList(java.util.ArrayList a0, int a1, int a2) {
    }

    public Object value;

    public void process(ShapeNode2 a0, TableCellStyle a1) {
    }
}
