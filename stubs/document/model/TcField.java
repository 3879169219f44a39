// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TcField {
    public static class Code {
        public static class Arguments {
            public int size() {
                return 0;
            }
        }

        public document.model.TcField.Code.Arguments arguments;

        public String getArgument(int a0, boolean a1, boolean a2) {
            return null;
        }

        public String getSwitchValue(String a0, boolean a1) {
            return null;
        }
    }

    public document.model.TcField.Code code;

    public void ensureParsed() {
    }

    public NodeRange entryRange;

    public int level;

    public boolean omitsPageNumber() {
        return false;
    }
}
