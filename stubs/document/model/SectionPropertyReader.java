// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionPropertyReader {
    public Object applier;

    public Object paragraphAttributes;

    public Object rowAttributes;

    public Object rowBuilder;

    public Object sectionProps;

    public Object state;
}
