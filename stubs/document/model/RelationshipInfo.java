// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RelationshipInfo {
    public Object contentType;

    public document.model.LayoutBase.Data data;

    public boolean external;

    public int id;

    public Object sourcePart;

    public String target;

    public Object type;
}
