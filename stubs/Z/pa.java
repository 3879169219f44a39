// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class pa {
    public double c;

    public app.io.Zl h;

    public <T> T L2() {
        return null;
    }

    public void M2() {
    }

    public Z.pa.O2 O2() {
        return null;
    }

    public static class O2 {
        public boolean a() {
            return false;
        }

        public java.util.HashMap c(int a0) {
            return null;
        }
    }

    public Ca P2() {
        return null;
    }

    public int Y2() {
        return 0;
    }
}
