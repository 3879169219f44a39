// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PdfState extends document.model.Document2 {
    public Object annotations;

    public Object catalog;

    public Object documentInfo;

    public Object fileId;

    public boolean finished;

    public Object objects;

    public Object styleApplier;

    public PdfStreamWriter writer;

    public Object xrefWriter;
}
