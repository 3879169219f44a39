// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParamNode2 {
    public Object getBaseUrl() {
        return null;
    }

    public <T> T resolve() {
        return null;
    }

    public ValueSource source;
}
