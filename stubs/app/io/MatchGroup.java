// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MatchGroup {
    public boolean matched;

    public Object value;
}
