// Stand-in for a missing part of the document engine: only what its callers use.
package doc;

public class Holder {
    public Object cache;
}
