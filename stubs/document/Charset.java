// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Charset {
    public Object addFigure(Figure a0) {
        return null;
    }

    public Charset(Figure a0) {
    }

    public Charset(int a0, byte a1) {
    }

    public java.util.ArrayList figures;
}
