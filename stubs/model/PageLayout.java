// Stand-in for a missing part of the document engine: only what its callers use.
package model;

public class PageLayout {
    public document.model.Context2 footer;

    public document.model.Context2 header;

    public Object next;

    public Object owner;
}
