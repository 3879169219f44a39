// Stand-in for a missing part of the document engine: only what its callers use.
package io;

public class MatchList {
    public static class Get {
        public String getValue() {
            return null;
        }
    }

    public io.MatchList.Get get(int a0) {
        return null;
    }

    public document.model.LayoutGraph.Items items;
}
