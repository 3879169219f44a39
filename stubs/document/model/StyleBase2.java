// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleBase2 extends FrameStyle {
    public String dataRef;

    public Object dataStyleName;

    public Object family;

    public String linkedStyleName;

    public Object masterPageName;

    public String name;

    public String parentStyleName;
}
