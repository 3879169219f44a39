// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FieldOptions {
    boolean collectsFieldCodes();

    boolean collectsFields();

    boolean excludesTables();

    public static class FieldTypesValue {
        public boolean contains(int a0) {
            return false;
        }
    }

    Anchor getAnchor();

    int getEnd();

    String getEntryName();

    String getEntryPrefix();

    int getFieldIndex();

    document.model.FieldOptions.FieldTypesValue getFieldTypes();

    LevelRange getLevels();

    <T> T getStart();

    default boolean hasAnchor() {
        return false;
    }

    default boolean includesLinked() {
        return false;
    }

    default boolean includesParagraphs() {
        return false;
    }

    default Object isChecked() {
        return null;
    }

    default boolean usesIndexEntries() {
        return false;
    }

    default boolean usesOutlineLevels() {
        return false;
    }

    default boolean usesStyleLevels() {
        return false;
    }
}
