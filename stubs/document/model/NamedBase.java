// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NamedBase {
    public int getType() {
        return 0;
    }

    public String name;

    public NamedBase(String a0) {
    }

    public void readFrom(HyperlinkStorage a0) {
    }

    public void writeTo(HyperlinkStorage a0) {
    }
}
