// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Run {
    public document.model.NodeBase.Properties getProperties() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public int offset;

    public Run() {
    }

    public Run(Document a0) {
    }
}
