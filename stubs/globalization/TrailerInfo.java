// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class TrailerInfo {
    public int first;

    public Object fourth;

    public int second;

    public int third;

    public TrailerInfo(Object a0) {
    }
}
