// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class DocxWriterBase {
    public void readRunProperties(ElementContext a0, ChartProperties a1) {
    }

    public void readFonts(ElementCursor a0, ChartProperties a1) {
    }

    public static app.io.Path2 toPath(StyledTextBuffer a0) {
        return null;
    }

    public static void applyBorderSettings(LazyAttributesHolder a0, ChartElement a1, boolean a2) {
    }

    public void applyExtraStyles(ShapeNode a0, ElementStyle a1) {
    }

    public void applyStyleRules(app.document.ShapeNode a0, ElementStyle a1) {
    }

    public void beginField(ElementContext a0) {
    }

    public static void copyStyleContent(ColumnSource a0, ShapeNode2 a1) {
    }

    public static void decrementLevel(ElementProps a0, int a1, Object a2) {
    }

    public int end(ChartProperties a0) {
        return 0;
    }

    public static PortBox findMarkerById(ChartContext a0, int a1) {
        return null;
    }

    public String getElementName() {
        return null;
    }

    public static CssValue getLengthProperty(Object a0, String a1) {
        return null;
    }

    public static void readAutomaticStyles(ColumnSource a0, Object a1) {
    }

    public static void readChangeEnd(ColumnSource a0) {
    }

    public static void readChangeStart(ColumnSource a0) {
    }

    public Object readFieldContent(ElementContext a0) {
        return null;
    }

    public static void readFrame(ColumnSource a0, ShapeNode2 a1) {
    }

    public boolean readParagraphProperties(ElementContext a0) {
        return false;
    }

    public static void readPermEnd(ElementContext a0) {
    }

    public static void readPermStart(ElementContext a0) {
    }

    public static void readRectangleBounds(XmlCursor a0, double[] a1) {
    }

    public void readSectionProperties(ElementContext a0) {
    }

    public static void readUserFieldDeclarations(ColumnSource a0) {
    }

    public static void readVariableDeclarations(ColumnSource a0) {
    }

    public static void skipSection(ColumnSource a0, Object a1) {
    }

    public int start(ChartProperties a0, Object a1, boolean a2) {
        return 0;
    }

    public static <T> T write(Object a0) {
        return null;
    }

    public void writeBytes(app.io.RawSource a0) {
    }

    public static void writeRectangle(ShapeProps a0, double[] a1) {
    }

    public static boolean hasOverlap(app.io.Path2 a0, app.io.Path2 a1) {
        return false;
    }

    public static app.io.Path2 mergeSequences(app.io.Path2 a0, app.io.Path2 a1, int a2, boolean a3, boolean a4) {
        return null;
    }

    public static <T> T unionSequences(app.io.Path2 a0, app.io.Path2 a1) {
        return null;
    }

    public static void setStyleName(String a0, Object a1, boolean a2, boolean a3, boolean a4, StyleEntry2 a5) {
    }

    public static boolean hasVisibleText(Object a0) {
        return false;
    }

    public void writeRunProperties(ChartProperties a0) {
    }

    public void writeFieldEnd(DocxWriterContext a0, Object a1) {
    }

    public void writeObject(ElementContext a0, ChartProperties a1) {
    }

    public void writeTextRun(ElementContext a0, ChartProperties a1, boolean a2) {
    }

    public void writeCharacterRun(ElementCursor a0, ChartProperties a1) {
    }

    public static void applyCharacterProps(PropertySet a0, document.model.PlotArea.ChartArea a1) {
    }

    public void applyFormatting(ShapeNode a0, StyledBlock a1) {
    }

    public void prepareRuby(ContainerNode a0) {
    }

    public void writeRubyElement(ContainerNode a0) {
    }
}
