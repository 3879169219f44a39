// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Ja {
    public app.io.v2 b(int a0) {
        return null;
    }

    public app.io.Zl h;
}
