// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CodePageMap {
    public <T> T get(Integer a0) {
        return null;
    }

    public void put(int a0, String a1) {
    }
}
