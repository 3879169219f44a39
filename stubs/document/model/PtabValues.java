// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class PtabValues {
    public static document.model.PtabValues.ALIGNMENT ALIGNMENT;

    public static class ALIGNMENT {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.PtabValues.LEADER LEADER;

    public static class LEADER {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }

    public static document.model.PtabValues.RELATIVE_TO RELATIVE_TO;

    public static class RELATIVE_TO {
        public <T> T parse(int a0, String a1) {
            return null;
        }
    }
}
