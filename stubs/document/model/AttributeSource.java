// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface AttributeSource {
    Object bidiFontName = null;

    NumericUnit bidiSize = null;

    Object[] bidiValues = null;

    default void clearDirectAttributes() {
    }

    Object context = null;

    default Object fetchAttribute(int a0) {
        return null;
    }

    Object fontName = null;

    default Object getDirectAttribute(int a0) {
        return null;
    }

    default Object getPageBox() {
        return null;
    }

    default document.model.AttributeSource.Props getProps(int a0, boolean a1) {
        return null;
    }

    Object horizontalValue = null;

    int id = 0;

    TextPositionTracker0 primaryNumbering = null;

    public static class PrimaryStyle {
        public static <T> T copy() {
            return null;
        }
    }

    document.model.AttributeSource.PrimaryStyle primaryStyle = null;

    String[] primaryValues = null;

    public static class Props {
    }

    default void removeDirectAttribute(int a0) {
    }

    TextPositionTracker0 secondaryNumbering = null;

    public static class SecondaryStyle {
        public static <T> T copy() {
            return null;
        }
    }

    document.model.AttributeSource.SecondaryStyle secondaryStyle = null;

    String[] secondaryValues = null;

    default void setDirectAttribute(int a0, Object a1) {
    }

    NumericUnit size = null;

    ValueSource source = null;

    default Object trySetRawData(byte[] a0) {
        return null;
    }

    Object[] values = null;

    Object verticalValue = null;
}
