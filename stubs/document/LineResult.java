// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class LineResult extends LineResultBase {
    public int height;


    public <T> T offset(int a0, int a1) {
        return null;
    }

    public java.util.ArrayList segments;

    public int top;
}
