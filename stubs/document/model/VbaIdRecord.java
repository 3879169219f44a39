// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class VbaIdRecord extends Record {
    public VbaIdRecord(String a0) {
        super(a0);
    }

    public int getType() {
        return 0;
    }

    public void load(RecordStream a0) {
    }

    public void write(RecordStream a0) {
    }
}
