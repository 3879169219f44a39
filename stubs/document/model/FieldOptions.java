// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FieldOptions {
    default boolean collectsFieldCodes() {
        return false;
    }

    default boolean collectsFields() {
        return false;
    }

    default boolean excludesTables() {
        return false;
    }

    public static class FieldTypesValue {
        public boolean contains(int a0) {
            return false;
        }
    }

    default Anchor getAnchor() {
        return null;
    }

    default FlagNode getEnd() {
        return null;
    }

    default String getEntryName() {
        return null;
    }

    default String getEntryPrefix() {
        return null;
    }

    default int getFieldIndex() {
        return 0;
    }

    default document.model.FieldOptions.FieldTypesValue getFieldTypes() {
        return null;
    }

    default LevelRange getLevels() {
        return null;
    }

    default boolean hasAnchor() {
        return false;
    }

    default boolean includesLinked() {
        return false;
    }

    default boolean includesParagraphs() {
        return false;
    }

    default boolean isChecked() {
        return false;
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

    default RunNode getStart() {
        return null;
    }

    default int findFieldIndex(ContainerNode a0, StyleEntry2 a1) {
        return 0;
    }
}
