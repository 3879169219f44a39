// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ChangeNotifier {
    public void setDocument(Document a0) {
    }

    public void setSection(SectionNode a0) {
    }

    public void notifyChanged(ContainerNode a0) {
    }
}
