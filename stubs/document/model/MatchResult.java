// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class MatchResult {
    public static class Group {
    }

    public document.model.MatchResult.Group group() {
        return null;
    }

    public static class Groups {
        public NodeWrapper get(int a0) {
            return null;
        }
    }

    public document.model.MatchResult.Groups groups() {
        return null;
    }

    public boolean matched;
}
