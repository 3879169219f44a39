// Stand-in for a missing part of the document engine: only what its callers use.
package packaging;

public class PackageState {
    public Object documentWriter;

    public PackageState(int a0) {
    }

    public Object packageWriter;

    public int pageNumber;

    public java.util.ArrayList pages;
}
