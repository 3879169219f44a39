// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class P2_2 extends Q2 {
    public document.PrintTask P3() {
        return null;
    }

    public boolean b1() {
        return false;
    }

    public X_2 c0() {
        return null;
    }

    public void d1() {
    }

    public void E3(Object a0) {
    }

    public String i0() {
        return null;
    }

    public Z.P2_2.I2 I2() {
        return null;
    }

    public static class I2 {
        public int X0() {
            return 0;
        }
    }

    public void i2(int a0) {
    }

    public Object J2() {
        return null;
    }

    public Object L1() {
        return null;
    }

    public Object N2() {
        return null;
    }

    public byte p;

    public int q;

    public int r;

    public int s;

    public int U1() {
        return 0;
    }

    public Object Z(int a0) {
        return null;
    }
}
