// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocumentProperty {
    public int getType() {
        return 0;
    }

    public <T> T getValue() {
        return null;
    }

    public Object linkedContent;

    public String linkSource;

    public String name;

    public Object value;

    public void setValue(String a0) {
    }

    public int toInt() {
        return 0;
    }
}
