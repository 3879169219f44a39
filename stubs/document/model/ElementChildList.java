// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ElementChildList extends ElementChildren {
    public java.util.ArrayList items;

    public Object owner;
}
