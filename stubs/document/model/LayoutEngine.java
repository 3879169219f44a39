// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface LayoutEngine {
    static NodeStyle findStyle(Object a0) {
        return null;
    }

    static TableRow findRow(Object a0) {
        return null;
    }

    static boolean isFloating(Object a0) {
        return false;
    }

    static int baselineOffset(ChildList a0) {
        return 0;
    }

    static int computeX(ElementBase a0) {
        return 0;
    }

    static int computeY(ElementBase a0) {
        return 0;
    }

    static Context2 findAnchor(ChildList a0) {
        return null;
    }

    static <T> T findNext(Context2 a0, boolean a1, int a2, Object a3) {
        return null;
    }

    static int floatDepth(Object a0) {
        return 0;
    }

    static AttributeSet forState(app.io.Utils.ByteState a0) {
        return null;
    }

    static int getCollapsedCount(ChildList a0) {
        return 0;
    }

    static int getExtent(ChildList a0) {
        return 0;
    }

    static int getFlags(ChildList a0) {
        return 0;
    }

    static int getFloatImpact(AbstractNode a0) {
        return 0;
    }

    static int getIndentKind(ChildList a0) {
        return 0;
    }

    static int getLinkCount(Context2 a0) {
        return 0;
    }

    static NodeStyle getNodeStyle(Object a0) {
        return null;
    }

    static int hasCells(TableRow a0) {
        return 0;
    }

    boolean hasDelegate = false;

    static int getMarkerCount(ContainerBox a0) {
        return 0;
    }

    static boolean hasAnchor(ContainerBox a0) {
        return false;
    }

    static boolean isBreakCode(int a0) {
        return false;
    }

    static boolean isFixed(Context2 a0) {
        return false;
    }

    static boolean isLineBreak(Object a0) {
        return false;
    }

    static boolean isNoteReference(int a0) {
        return false;
    }

    static boolean isPresent(Paragraph a0) {
        return false;
    }

    static boolean isSpecialCode(int a0) {
        return false;
    }

    static <T> T layout(app.io.Bounds2 a0, Object a1) {
        return null;
    }

    static StyleAttributes merge(StyleAttributes a0, Object a1) {
        return null;
    }

    static SpacingItem nextSegment(SpacingItem a0) {
        return null;
    }

    static StyleAttributes patternFill(int a0, app.io.ByteState a1, app.io.ByteState a2) {
        return null;
    }

    static SpacingItem previousSegment(SpacingItem a0) {
        return null;
    }

    static Object readLongForm(StyleAttributes a0, app.io.RawSource a1) {
        return null;
    }

    static Object readShortForm(StyleAttributes a0, app.io.RawSource a1) {
        return null;
    }

    static StyleAttributes solidFill(app.io.ByteState a0) {
        return null;
    }

    static void writeBinaryGroup(RtfBuilder a0, String a1, Object a2) {
    }

    static void writeBorder(RtfContext a0, String a1, Border a2) {
    }

    static void writeDate(RtfBuilder a0, String a1, Object a2) {
    }

    static void writeDocumentSettings(RtfContext a0) {
    }

    static void writeEditableRangeEnd(RtfContext a0, EditableRangeEnd a1) {
    }

    static void writeEditableRangeStart(RtfContext a0, EditableRangeStart a1) {
    }

    static void writeFontEntry(RtfBuilder a0, int a1, FontEntry a2, int a3) {
    }

    static void writeMathArgument(BaseNode2 a0, RtfContext a1, String a2) {
    }

    static void writeMathElement(BaseNode2 a0, RtfContext a1, String a2) {
    }

    static void writeMathProperties(StyleOps a0, RtfBuilder a1) {
    }

    static void writeObjectData(RtfBuilder a0, ObjectDataInfo a1) {
    }

    static void writeObjectUpdate(RtfBuilder a0, Object a1) {
    }

    static void writeRangeEnd(RtfContext a0, MarkupRangeEnd a1, int a2) {
    }

    static void writeRangeStart(RtfContext a0, MarkupRangeStart a1, int a2) {
    }

    static void writeShading(ObjectFillAttributes a0, PropertyStream a1) {
    }

    static boolean insertDocument(Object a0, Document a1, boolean a2) {
        return false;
    }

    static void setPlainText(Object a0, String a1) {
    }

    static void refreshStyle(Object a0, boolean a1) {
    }

    static void notifyChange(Object a0) {
    }

    static void clearContent(Object a0) {
    }

    public static void ensureContent(Object a0, boolean a1) {
    }

    static SpacingItem firstSegment(app.render.PageLayout a0) {
        return null;
    }

    static TreeNode2 findOuterPart(TreeNode2 a0) {
        return null;
    }
}
