// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleIdResolver extends Marker {
    public String getStyleId(int a0) {
        return null;
    }

    public String resolve(int a0) {
        return null;
    }

    public StyleIdResolver(Object a0) {
    }
}
