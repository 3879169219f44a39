// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class dB extends document.PrintTask {
    public dB(app.io.Jm a0, qH a1) {
        super(0);
    }

    public static String F1(int a0, int a1, app.io.Jm a2, String a3) {
        return null;
    }

    public static Se I1(app.io.Jm a0) {
        return null;
    }
}
