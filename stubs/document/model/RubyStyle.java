// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RubyStyle extends StyleBase2 {
    public int alignment;

    public ElementStyle settings;
}
