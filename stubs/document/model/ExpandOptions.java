// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ExpandOptions {
    public ExpandOptions(app.io.Environment a0, boolean a1, boolean a2, boolean a3) {
    }
}
