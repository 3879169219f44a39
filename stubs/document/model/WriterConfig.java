// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class WriterConfig {
    public void applyProperty(int a0) {
    }

    public Object commonOptionSet;

    public static document.model.WriterConfig.PROPERTY_IDS PROPERTY_IDS;

    public static class PROPERTY_IDS {
        public Integer get(String a0) {
            return null;
        }
    }

    public int setFlag(int a0, boolean a1) {
        return 0;
    }
}
