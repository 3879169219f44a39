// Stand-in for a missing part of the document engine: only what its callers use.
package layout;

public class MatchResult {
    public boolean matched;
}
