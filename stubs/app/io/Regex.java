// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Regex {
    public static MatchResult match(Regex a0, String a1, int a2) {
        return null;
    }

    public Regex(String a0, int a1) {
    }
}
