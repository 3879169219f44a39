// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Utils {
    public static app.io.Utils.ArrayUtilsValue ArrayUtils;

    public static class ArrayUtilsValue {
        public long packPair(float a0, float a1) {
            return 0;
        }
    }

    public static interface AttributeToken {
        String getName();

        <T> T getValue();
    }

    public static app.io.Utils.Bounds2Value Bounds2;

    public static class Bounds2 {
        public float getBottom() {
            return 0;
        }

        public float getRight() {
            return 0;
        }

        public float height;

        public int left;

        public Object ticks;

        public int top;

        public float width;
    }

    public static class Bounds2Value {
        public app.io.Utils.Bounds2 of(float a0, float a1, float a2, float a3) {
            return null;
        }
    }

    public static class ByteCursor extends RenderTarget {
        public ByteCursor(byte[] a0, int a1) {
        }

        public Object clipBounds;

        public static class Commands {
            public Object addMatrix(int a0, app.io.Utils.Matrix2 a1) {
                return null;
            }
        }

        public app.io.Utils.ByteCursor.Commands getCommands() {
            return null;
        }

        public int position;
    }

    public static app.io.Utils.ByteHeader ByteHeader;

    public static class ByteHeader {
        public <T> T parse(byte[] a0) {
            return null;
        }

        public int readCount(int a0) {
            return 0;
        }
    }

    public static app.io.Utils.ByteStateValue ByteState;

    public static class ByteState {
    }

    public static class ByteStateAdapter extends app.io.Utils.StreamState {
        public ByteStateAdapter(Object a0) {
        }
    }

    public static class ByteStateValue {
        public app.io.Utils.ByteState DEFAULT;

        public Object NO_BYTES;
    }

    public static class Canvas2 {
        public Canvas2(app.io.Utils.StreamReader a0) {
        }

        public void dispose() {
        }
    }

    public static class ConversionOptions extends ResultCache {
    }

    public static app.io.Utils.DoublesValue Doubles;

    public static class DoublesValue {
        public int hashInt(int a0) {
            return 0;
        }
    }

    public static app.io.Utils.FloatMathValue FloatMath;

    public static class FloatMathValue {
        public Object convertUnits(Object a0) {
            return null;
        }

        public float roundValue(Object a0) {
            return 0;
        }
    }

    public static app.io.Utils.ListUtilValue ListUtil;

    public static class ListUtilValue {
        public String add(java.util.ArrayList a0, document.model.LayoutStep a1) {
            return null;
        }

        public void addAll(java.util.ArrayList a0, document.model.LayoutStep[] a1) {
        }

        public boolean equalObjects(Object a0, Object a1) {
            return false;
        }
    }

    public static app.io.Utils.Matrix2Value Matrix2;

    public static class Matrix2 {
        public Matrix2() {
        }

        public Matrix2(float a0, float a1, float a2, float a3, float a4, float a5) {
        }

        public void setRotation(long a0, float a1) {
        }
    }

    public static class Matrix2Value {
        public app.io.Utils.Matrix2 between(app.io.Utils.Bounds2 a0, app.io.Utils.Bounds2 a1) {
            return null;
        }
    }

    public static class NameIndex {
        public int indexOf(String a0) {
            return 0;
        }

        public NameIndex(String[] a0) {
        }
    }

    public static app.io.Utils.NumberFormatterValue NumberFormatter;

    public static class NumberFormatterValue {
        public int parseCode(String a0) {
            return 0;
        }
    }

    public static class StreamReader {
        public void close() {
        }

        public StreamReader(app.io.Utils.ByteCursor a0) {
        }
    }

    public static class StreamState {
    }

    public static app.io.Utils.StringUtilsValue StringUtils;

    public static class StringUtilsValue {
        public boolean equalsAt(int a0, String a1, String a2) {
            return false;
        }

        public boolean isValidName(Object a0) {
            return false;
        }

        public boolean sameText(String a0, String a1) {
            return false;
        }
    }

    public static class Viewport extends Scale {
        public int getBottom() {
            return 0;
        }

        public int getRight() {
            return 0;
        }

        public float height;

        public int left;

        public int top;

        public Viewport(int a0, int a1, int a2, int a3, double a4, double a5) {
        }

        public float width;
    }
}
