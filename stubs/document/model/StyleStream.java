// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleStream {
    public <T> T get(Integer a0) {
        return null;
    }

    public app.io.StateFactory table;
}
