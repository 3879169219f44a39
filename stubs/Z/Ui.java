// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class Ui {
    public boolean a;

    public Z.JB.B b;

    public boolean b(char a0, int a1) {
        return false;
    }

    public Class c;

    public String d(app.io.Jm a0, char a1, int a2) {
        return null;
    }

    public boolean e(app.io.Jm a0, StringBuilder a1, char a2, int a3, app.io.Zl a4, String a5, int a6) {
        return false;
    }

    public app.io.Zl h() {
        return null;
    }
}
