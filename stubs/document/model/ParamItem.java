// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParamItem {
    public String name;

    public ParamItem(String a0, String a1, String a2) {
    }

    public Object uri;

    public Object value;
}
