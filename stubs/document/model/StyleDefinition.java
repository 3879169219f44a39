// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class StyleDefinition extends ElementState {
    public Object base;

    public StyleDefinition copy() {
        return null;
    }

    public ContainerBox data;

    public int kind;

    public String name;

    public static class Properties {
        public ChartLayer get(int a0) {
            return null;
        }
    }

    public document.model.StyleDefinition.Properties properties;
}
