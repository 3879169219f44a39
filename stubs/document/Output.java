// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class Output extends RawXmlWriter {
    public void writeText(String a0) {
    }

    public void endElement(boolean a0) {
    }

    public Output() {
    }

    public Output(common.ByteSource a0, common.CharEncoder a1, boolean a2, boolean a3) {
    }

    public void startElement(String a0) {
    }

    public void writeAttribute(String a0, String a1) {
    }

    public void writeIntAttribute(int a0, String a1) {
    }

    public void writeOptionalAttribute(String a0, String a1) {
    }

    public void writeTextElement(String a0, Object a1) {
    }
}
