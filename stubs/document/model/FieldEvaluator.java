// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public interface FieldEvaluator {
    boolean accepts(Token a0);

    double angle(double a0, double a1);

    default void dispose() {
    }

    default boolean evaluate(boolean a0, boolean a1) {
        return false;
    }

    FieldValue evaluate(Document a0, FieldArguments a1);

    default document.model.TextWalker.Result getResult() {
        return null;
    }

    boolean isSeparator(char a0);

    int mapIndex(int a0);

    int mapValue(int a0);

    void onValue(int a0);
}
