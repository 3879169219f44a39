// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PatternMatch {
    public int end() {
        return 0;
    }

    public boolean found;

    public app.io.PatternMatch.Groups getGroups() {
        return null;
    }

    public static class Groups {
        public app.io.PatternMatch.Groups.Group getGroup(int a0) {
            return null;
        }

        public static class Group {
            public Object value;
        }
    }

    public ParseContext groups() {
        return null;
    }

    public boolean matched;

    public String text() {
        return null;
    }
}
