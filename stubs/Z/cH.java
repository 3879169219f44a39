// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class cH extends Ui {
    public cH(app.io.nm a0) {
    }
}
