// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Axis {
    public Axis(int a0) {
    }

    public Axis(int a0, int a1, Object a2, int a3) {
    }

    public Object forName;

    public int getType() {
        return 0;
    }

    public int pointType;

    public int relation;
}
