// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class XmlConverter {
    public String add(Object a0, int a1, FragmentStore a2) {
        return null;
    }

    public void applyTo(Options a0) {
    }

    public static class Builder {
        public void clear() {
        }
    }

    public document.model.XmlConverter.Builder builder;
}
