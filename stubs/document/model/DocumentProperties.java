// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentProperties {
    public Object getCreated() {
        return null;
    }

    public Object getCreator() {
        return null;
    }

    public Property getCustomProperty(String a0) {
        return null;
    }

    public Object getDescription() {
        return null;
    }

    public Object getKeywords() {
        return null;
    }

    public Object getLastModifiedBy() {
        return null;
    }

    public common.DateTime getLastPrinted() {
        return null;
    }

    public Object getModified() {
        return null;
    }

    public int getRevision() {
        return 0;
    }

    public Object getSubject() {
        return null;
    }

    public String getTitle() {
        return null;
    }
}
