// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldContext {
    public static Object current;

    public Object fieldNode;

    public static class FlagRef {
        public <T> T get() {
            return null;
        }
    }

    public document.model.FieldContext.FlagRef flagRef;

    public Object runNode;

    public Object root;

    public Object scope;

    public Object owner;

    public LayoutNode node;
}
