// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LayoutHelper {
    public static ShapeNode2 resolveSectionOwner(NamedElement a0, boolean a1) {
        return null;
    }

    public static java.util.ArrayList collectLineTexts(FieldBlock a0, FormulaField a1) {
        return null;
    }

    public static void collapse(Object a0, boolean a1) {
    }

    public void applyParagraphStyle(app.document.ShapeNode a0, int a1, ElementStyle a2) {
    }

    public static void applyPartName(Object a0, String a1) {
    }

    public static void applyResourceOptions(globalization.TextWriterOptions a0, Object a1) {
    }

    public static AbstractNode buildImageField(Object a0) {
        return null;
    }

    public static LayoutBase buildBookmarkField(Object a0, Anchor a1, Box a2, Object a3, boolean a4, boolean a5) {
        return null;
    }

    public static void updateFieldMarkers(Object a0, boolean a1) {
    }

    public static ContentMatch findTextContent(Object a0, Object a1) {
        return null;
    }

    public static int countMatchingRefs(Object a0, String a1, boolean a2) {
        return 0;
    }

    public static Box createBox(NumberArg a0) {
        return null;
    }

    public globalization.ContextResult createContext(WriteContext a0) {
        return null;
    }

    public void fillReportHeader(WriteContext a0, globalization.PageOptions a1) {
    }

    public void emitShape(app.io.Assignment a0) {
    }

    public void emitShape(app.io.DrawingElement a0) {
    }

    public static String getDirectionWord(Object a0, Anchor a1) {
        return null;
    }

    public static int getLength(NodeWrapper a0, int a1) {
        return 0;
    }

    public static int getOffset(NodeWrapper a0) {
        return 0;
    }

    public static Object getSpacingCode(Object a0) {
        return null;
    }

    public static void invalidate(ListContainer a0) {
    }

    public static Object isNumberingField(int a0) {
        return null;
    }

    public static boolean isSpecialCode(Object a0) {
        return false;
    }

    public void layoutBlock(ShapeNode a0, FormattingContext a1) {
    }

    public void layoutInline(ShapeNode a0, int a1, ElementStyle a2) {
    }

    public void onVisit(BaseNode2 a0) {
    }

    public static Object transformShape(app.io.StreamState a0, app.io.Bounds2 a1, int a2) {
        return null;
    }

    public static void writeQuotedText(TextInserter a0, boolean a1, String a2, boolean a3) {
    }

    public static void writeTextSplitSpaces(WriterContext a0, Object a1) {
    }

    public static void writeHyperlinkText(Object a0, String a1) {
    }

    public static void writeLinkedField(Object a0, Object a1, String a2, boolean a3) {
    }

    public static void layoutField(FormulaField a0) {
    }

    public static void finishFieldLayout(FormulaField a0) {
    }

    public static FormulaField createField(FieldBlock a0, FieldNode a1, FlagNode a2) {
        return null;
    }

    public static FieldResult createField(FieldBlock a0, GroupNode a1, FlagNode a2) {
        return null;
    }

    public static Box getSingleLineText(FormulaField a0) {
        return null;
    }

    public static void writeTextWithBreaks(WriterContext a0, TextRun a1) {
    }

    public TokenKind createResult() {
        return null;
    }

    public void fillReportHeader(WriteContext a0, app.io.GeneratorInfo a1) {
    }
}
