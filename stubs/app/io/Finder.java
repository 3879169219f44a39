// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Finder {
    public <T> T find(String a0, int a1, SearchOptions a2) {
        return null;
    }
}
