// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ParentFrame extends FormatInfo {
    public ContainerBox container;

    public int index;

    public int level;
}
