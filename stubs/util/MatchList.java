// Stand-in for a missing part of the document engine: only what its callers use.
package util;

public class MatchList {
    public static class Get {
        public app.io.ParseContext getGroups() {
            return null;
        }
    }

    public util.MatchList.Get get(int a0) {
        return null;
    }

    public static java.util.ArrayList matches;
}
