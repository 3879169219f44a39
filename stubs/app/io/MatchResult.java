// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MatchResult extends document.model.StyleProperty {
    public app.io.MatchResult.Groups getGroups() {
        return null;
    }

    public <T> T getValue() {
        return null;
    }

    public static class Group {
        public int length() {
            return 0;
        }
    }

    public app.io.MatchResult.Group group(int a0) {
        return null;
    }

    public static class Groups {
        public static class Get {
            public Object text;
        }

        public app.io.MatchResult.Groups.Get get(int a0) {
            return null;
        }
    }
}
