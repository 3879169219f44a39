// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SectionGroupHandler extends ElementResult {
    public SectionGroupHandler(ParseContext a0, int a1) {
    }

    public Object sectionHandler;

    public Object tableHandler;
}
