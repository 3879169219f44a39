// Stand-in for a missing part of the document engine: only what its callers use.
package app.keys;

public class RawKey {
    public Object algorithm;

    public Object keyBytes;
}
