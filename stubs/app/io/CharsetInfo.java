// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class CharsetInfo {
    public CharsetInfo() {
    }

    public CharsetInfo(int a0, String a1, String a2, String a3, String a4, int a5, String a6) {
    }

    public int codePage;

    public Object javaName;

    public String name;
}
