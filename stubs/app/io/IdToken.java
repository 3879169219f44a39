// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class IdToken extends Child {
    public IdToken copy() {
        return null;
    }

    public void setMatrix(Matrix2 a0) {
    }
}
