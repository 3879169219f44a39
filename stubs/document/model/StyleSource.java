// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleSource {
    public <T> T get(int a0) {
        return null;
    }

    public BodyProperties getBodyProperties() {
        return null;
    }

    public <T> T getParagraph() {
        return null;
    }

    public RunProperties getRunProperties() {
        return null;
    }
}
