// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class NamedBase extends Record {
    public int getType() {
        return 0;
    }

    public String name;

    public NamedBase(String a0) {
        super(a0);
    }

    public void readFrom(HyperlinkStorage a0) {
    }

    public void writeTo(HyperlinkStorage a0) {
    }

    public void load(RecordStream a0) {
    }

    public void write(RecordStream a0) {
    }
}
