// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Replacer {
    public String replace(app.io.ByteSource a0, int a1) {
        return null;
    }

    public void setInput(String a0) {
    }
}
