// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleBase2 extends StyleContext {
    public String dataRef;

    public Object dataStyleName;

    public Object family;

    public Object linkedStyleName;

    public Object masterPageName;

    public Object name;

    public String parentStyleName;
}
