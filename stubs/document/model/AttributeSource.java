// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface AttributeSource {
    Object[] bidiValues = null;

    default void clearDirectAttributes() {
    }

    default Object fetchAttribute(int a0) {
        return null;
    }

    default Object getDirectAttribute(int a0) {
        return null;
    }

    Object horizontalValue = null;

    public static class PrimaryStyle {
        public static <T> T copy() {
            return null;
        }
    }

    document.model.AttributeSource.PrimaryStyle primaryStyle = null;

    String[] primaryValues = null;

    default void removeDirectAttribute(int a0) {
    }

    public static class SecondaryStyle {
        public static <T> T copy() {
            return null;
        }
    }

    document.model.AttributeSource.SecondaryStyle secondaryStyle = null;

    String[] secondaryValues = null;

    default void setDirectAttribute(int a0, Object a1) {
    }

    Object[] values = null;

    Object verticalValue = null;
}
