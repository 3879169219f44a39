// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class Border {
    public boolean isExplicit;

    public model.Border duplicate() {
        return null;
    }

    public void setColor(Object a0) {
    }

    public static model.Border createNone() {
        return null;
    }

    public int getLineStyle() {
        return 0;
    }

    public void setLineWidth(int a0) {
    }
}
