// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormatStyle extends ElementState {
    public java.util.ArrayList maps;

    public StyleOps properties;
}
