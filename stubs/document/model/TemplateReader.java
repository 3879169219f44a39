// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TemplateReader extends document.model.ChartXmlContext.Reader {
    public TemplateReader(app.io.StreamReader a0, TemplateReaderOptions a1) {
    }
}
