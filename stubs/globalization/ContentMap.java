// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class ContentMap extends app.io.AppearanceStream {
    public ContentMap(boolean a0) {
    }
}
