// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class ListLine {
    public static class Match {
        public int indent;
    }

    public document.ListLine.Match match;
}
