// Stand-in for a missing part of the document engine: the run whose font DocWriterState's shape walk visits
// (its first commit named document.model.TextRun, which is the math text sequence, not a run node).
package app.document;

public class TextRun extends document.model.NodeBase {
    public document.model.ChartProperties format;

    public document.model.Document getDocument() {
        return null;
    }

    public String getText() {
        return null;
    }
}
