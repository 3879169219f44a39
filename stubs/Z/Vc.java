// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public interface Vc {
    double c();

    int F();

    int H();

    <T> T x();
}
