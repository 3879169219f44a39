// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FieldClassifier {
    java.util.ArrayList arguments = null;

    default void beginUpdate() {
    }

    default AbstractNode buildNode() {
        return null;
    }

    default AbstractNode buildResult() {
        return null;
    }

    default int classify(String a0) {
        return 0;
    }

    default void endUpdate() {
    }

    FieldBase field = null;

    default <T> T getArgument(Object a0) {
        return null;
    }

    default <T> T getArgument(int a0, boolean a1, boolean a2) {
        return null;
    }

    default FieldArgument getArgumentAt(int a0) {
        return null;
    }

    default document.model.ContainerBox.ContextValue getContext() {
        return null;
    }

    default String getLabel() {
        return null;
    }

    default int getSwitchType(String a0) {
        return 0;
    }

    default DocumentCursor getWorkspace() {
        return null;
    }

    default boolean hasSwitch(String a0) {
        return false;
    }

    java.util.ArrayList lazyEntries = null;

    app.io.IntList owner = null;

    default void parseValue() {
    }

    java.util.ArrayList parts = null;

    default void rebuildField() {
    }

    default void refreshResult() {
    }

    java.util.ArrayList results = null;

    public static class RunContext {
        public Object block;

        public void createField(int a0) {
        }

        public Object getTarget() {
            return null;
        }
    }

    document.model.FieldClassifier.RunContext runContext = null;

    default void setState(int a0) {
    }
}
