// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Point4 {
    public Object x;

    public int y;
}
