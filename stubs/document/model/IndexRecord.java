// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexRecord implements RecordValue {
    public static class Code {
        public boolean matches(String a0) {
            return false;
        }

        public String textAt(int a0, boolean a1, boolean a2) {
            return null;
        }
    }

    public document.model.IndexRecord.Code code;

    public int first;

    public int second;
}
