// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class SeriesProps extends FrameImpl {
    public String text;

    public void setParent(Container3 a0) {
    }

    public SeriesProps(ParagraphProps a0) {
    }
}
