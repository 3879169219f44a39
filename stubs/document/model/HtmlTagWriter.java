// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class HtmlTagWriter {
    public void closeElement() {
    }

    public void closeTag(String a0) {
    }

    public void endElement(String a0) {
    }

    public void openTag(int a0, String a1) {
    }

    public void startElement(int a0, String a1) {
    }

    public void writeAttribute(String a0, String a1) {
    }

    public void writeRaw(String a0, boolean a1) {
    }

    public void writeStyle(Object a0) {
    }

    public void writeText(String a0) {
    }

    public HtmlTagWriter() {
    }

    public HtmlTagWriter(FormulaField a0) {
    }

    public AbstractNode write() {
        return null;
    }
}
