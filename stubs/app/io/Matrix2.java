// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Matrix2 extends HslColor {
    public void addPoint(float a0, float a1) {
    }

    public void append(Matrix2 a0) {
    }

    public long apply(Object a0) {
        return 0;
    }

    public void applyMatrix(int a0, Matrix2 a1) {
    }

    public String concat(int a0, Matrix2 a1) {
        return null;
    }

    public void concatenate(Matrix2 a0) {
    }

    public Matrix2 copy() {
        return null;
    }

    public Object getElements() {
        return null;
    }

    public void insert(int a0, Matrix2 a1) {
    }

    public Matrix2 inverse() {
        return null;
    }

    public boolean isEmpty() {
        return false;
    }

    public boolean isIdentity() {
        return false;
    }

    public float m00;

    public float m01;

    public float m10;

    public float m11;

    public float m12;

    public float m21;

    public float m22;

    public static Matrix2 mapping(Object a0, Bounds2 a1) {
        return null;
    }

    public long mapPoint(long a0) {
        return 0;
    }

    public void mapPoints(long[] a0, int a1) {
    }

    public Matrix2() {
    }

    public Matrix2(float a0, float a1, float a2, float a3, float a4, float a5) {
    }

    public Object multiply(Matrix2 a0) {
        return null;
    }

    public void multiply(int a0, Matrix2 a1) {
    }

    public static Matrix2 ofRects(Bounds2 a0, Bounds2 a1) {
        return null;
    }

    public void preConcat(android.graphics.Matrix a0) {
    }

    public void put(int a0, Matrix2 a1) {
    }

    public static Matrix2 rectToRect(Object a0, Bounds2 a1) {
        return null;
    }

    public void rotate(float a0) {
    }

    public void rotate(float a0, float a1) {
    }

    public void rotateBy(float a0, int a1) {
    }

    public void scaleBy(float a0, float a1, int a2) {
    }

    public float scaleX;

    public float scaleY;

    public Object set(Matrix2 a0) {
        return null;
    }

    public void setTranslate(float a0, float a1) {
    }

    public <T> T transform(Bounds2 a0) {
        return null;
    }

    public Bounds2 transformBounds(Bounds2 a0) {
        return null;
    }

    public long transformPoint(Object a0) {
        return 0;
    }

    public void transformPoints(long[] a0, int a1) {
    }

    public Bounds2 map(Bounds2 a0) {
        return null;
    }

    public BoundsMapper toMapper() {
        return null;
    }

    public String translate(float a0, float a1) {
        return null;
    }

    public String translate(float a0, float a1, int a2) {
        return null;
    }

    public void translateBy(float a0, Object a1, int a2) {
    }

    public void translateWithOrder(float a0, float a1, int a2) {
    }

    public float translateX;

    public float translateY;

    public float tx;

    public float ty;
}
