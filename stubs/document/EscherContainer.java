// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class EscherContainer extends EscherRecord {
    public int getCount() {
        return 0;
    }

    public NamedList records;
}
