// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BuildContext {
    public Document document;

    public ContainerNode currentContainer() {
        return null;
    }

    public ContainerNode nextContainer() {
        return null;
    }

    public void setCurrent(ContentItem a0) {
    }
}
