// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class DocumentBuilder {
    public BaseValue pageSource;

    public DocumentContext.XpsPackage xpsPackage;

    public PartDescriptor currentPart;

    public PartDescriptor fixedDocument;
}
