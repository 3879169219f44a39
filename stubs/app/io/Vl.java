// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Vl extends Zl {
    public Ql a;

    public StringBuilder g(int a0) {
        return null;
    }

    public long j() {
        return 0;
    }

    public <T> T l() {
        return null;
    }

    public <T> T n(int a0) {
        return null;
    }

    public Vl(Object a0, int a1) {
    }

    public Vl(Sl a0, Hl a1, int a2) {
    }
}
