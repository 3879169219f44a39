// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FieldClassifier {
    java.util.ArrayList arguments = null;

    void beginUpdate();

    AbstractNode buildNode();

    AbstractNode buildResult();

    int classify(String a0);

    void endUpdate();

    FieldBase field = null;

    <T> T getArgument(int a0);

    <T> T getArgument(int a0, boolean a1, boolean a2);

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

    default <T> T getValue(String a0, boolean a1) {
        return null;
    }

    default boolean hasSwitch(String a0) {
        return false;
    }

    java.util.ArrayList lazyEntries = null;

    static boolean matches(String a0) {
        return false;
    }

    app.io.IntList owner = null;

    default void parseValue() {
    }

    java.util.ArrayList parts = null;

    default void rebuildField() {
    }

    java.util.ArrayList results = null;
}
