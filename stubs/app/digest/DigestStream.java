// Stand-in for a missing part of the document engine: only what its callers use.
package app.digest;

public class DigestStream {
    public Object digest;
}
