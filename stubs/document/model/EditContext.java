// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class EditContext extends Document2 {
    public Object getSourceList() {
        return null;
    }

    public Object lists;

    public Object settings;
}
