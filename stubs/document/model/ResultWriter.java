// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ResultWriter {
    public document.Document2 document;

    public static class FormattingValue {
        public Object clear() {
            return null;
        }
    }

    public document.model.ResultWriter.FormattingValue getFormatting() {
        return null;
    }

    public static class InsertField {
        public document.model.ElementResult.FrameValue.Nodes nodes;
    }

    public document.model.ResultWriter.InsertField insertField(Object a0, String a1) {
        return null;
    }

    public void insertParagraphBreak() {
    }

    public static class Pending {
        public void flush() {
        }
    }

    public document.model.ResultWriter.Pending pending;

    public static <T> T write(String a0, boolean a1) {
        return null;
    }

    public ResultWriter() {
    }

    public ResultWriter(Object a0, String a1, boolean a2) {
    }

    public void write() {
    }

    public void moveTo(ContentItem a0) {
    }

    public ContainerNode getParagraph() {
        return null;
    }
}
