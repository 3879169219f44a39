// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class IndexRecord implements RecordValue {
    public static class Code {
        public String getValue(String a0, boolean a1) {
            return null;
        }

        public boolean hasSwitch(String a0) {
            return false;
        }

        public boolean matches(String a0) {
            return false;
        }

        public String textAt(int a0, boolean a1, boolean a2) {
            return null;
        }
    }

    public int code;

    public int first;

    public int second;
}
