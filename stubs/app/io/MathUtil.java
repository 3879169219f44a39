// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class MathUtil {
    public void accept(Declaration a0) {
    }

    public boolean acceptsAll(Path3 a0) {
        return false;
    }

    public void apply(Declaration a0) {
    }

    public void beginFigure(Path3 a0) {
    }

    public static <T> T build(FontState a0, GlyphRun a1, boolean a2, boolean a3, Palette a4) {
        return null;
    }

    public static double clamp(double a0, double a1) {
        return 0;
    }

    public void collectDeclaration(Declaration a0) {
    }

    public void collectInvoke(Invoke a0) {
    }

    public void collectJump(Jump a0) {
    }

    public void collectLoad(Load a0) {
    }

    public void collectReturn(Return a0) {
    }

    public static document.model.SdtContentType copy() {
        return null;
    }

    public boolean encodeClose(Path3 a0) {
        return false;
    }

    public boolean encodeRun(PathRun a0) {
        return false;
    }

    public boolean encodeSegment(CurveSegment a0) {
        return false;
    }

    public static Object glyphName(Object a0) {
        return null;
    }

    public static boolean isNaN(double a0) {
        return false;
    }

    public static boolean isSpace(char a0) {
        return false;
    }

    public static double log(int a0, double a1) {
        return 0;
    }

    public MathUtil() {
    }

    public MathUtil(int a0) {
    }

    public static double normalizeHue(double a0) {
        return 0;
    }

    public static HueModifier pathOf(PathShape a0) {
        return null;
    }

    public static int round(double a0) {
        return 0;
    }

    public static int round(float a0, int a1) {
        return 0;
    }

    public static Object roundDouble(float a0) {
        return null;
    }

    public static double roundTo(double a0, int a1) {
        return 0;
    }

    public static double roundToDecimals(double a0, int a1) {
        return 0;
    }

    public static int roundToInt(Object a0) {
        return 0;
    }

    public static double roundToInteger(double a0) {
        return 0;
    }

    public static double roundValue(double a0) {
        return 0;
    }

    public static double sigmoid(double a0) {
        return 0;
    }

    public static Guard toGuard(Object a0) {
        return null;
    }

    public void visitAssignment(Assignment a0) {
    }

    public void visitAssignmentEnd(Assignment a0) {
    }

    public void visitBlock(Block a0) {
    }

    public void visitBlock(Declaration a0) {
    }

    public void visitBlockEnd(Block a0) {
    }

    public void visitDeclaration(Declaration a0) {
    }

    public boolean visitFrame(Marker a0) {
        return false;
    }

    public void visitInvoke(Invoke a0) {
    }

    public void visitJump(Jump a0) {
    }

    public void visitLabel(Label a0) {
    }

    public void visitLabelEnd(Label a0) {
    }

    public void visitList(Path3 a0) {
    }

    public void visitLiteral(Literal a0) {
    }

    public void visitLoad(Load a0) {
    }

    public boolean visitMarker(Marker a0) {
        return false;
    }

    public void visitReturn(Return a0) {
    }

    public boolean visitSpan(SpanNode a0) {
        return false;
    }

    public boolean visitSymbol(SymbolNode a0) {
        return false;
    }

    public static double toRadians(double a0) {
        return 0;
    }

    public void visitPathStart(Path2 a0) {
    }

    public void visitPathEnd(Path2 a0) {
    }
}
