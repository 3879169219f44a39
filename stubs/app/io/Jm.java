// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Jm {
    public String b(String a0) {
        return null;
    }

    public int e(int a0) {
        return 0;
    }

    public int getHour() {
        return 0;
    }

    public int getMinute() {
        return 0;
    }

    public String k(String a0, Yl a1) {
        return null;
    }

    public int r() {
        return 0;
    }

    public long u() {
        return 0;
    }
}
