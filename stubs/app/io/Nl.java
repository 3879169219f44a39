// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Nl {
    public double c() {
        return 0;
    }

    public Nl(String a0) {
    }
}
