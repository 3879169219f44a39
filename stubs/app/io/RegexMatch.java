// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class RegexMatch {
    public boolean found;

    public <T> T getValue() {
        return null;
    }

    public ParseContext groups() {
        return null;
    }

    public java.util.regex.Matcher matcher;

    public int matchLength() {
        return 0;
    }

    public boolean success;
}
