// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class PageState {
    public static class Limits {
        public int entryCount;
    }

    public app.io.PageState.Limits limits;
}
