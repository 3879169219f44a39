// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldResolver implements FieldOptions {
    public FieldResolver() {
    }

    public FieldResolver(Object a0) {
    }

    public int getLevel(Object a0) {
        return 0;
    }

    public FieldOptions options;

    public int textLevel(TextSpan a0, LevelRange a1, ContainerNode a2) {
        return 0;
    }

    public int paragraphLevel(ContainerNode a0) {
        return 0;
    }
}
