// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParseBuffer {
    public int index;

    public void init() {
    }

    public ParseBuffer(int a0, byte a1) {
    }

    public String text;
}
