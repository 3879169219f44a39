// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Shading extends BaseStyle {
    public static <T> T copy(InheritedPropertyOwner a0) {
        return null;
    }

    public BorderSet copy() {
        return null;
    }

    public static Shading copyOf(Shading a0) {
        return null;
    }

    public static Shading DEFAULT;

    public app.io.ByteState fontA;

    public app.io.ByteState fontB;

    public String fontName;

    public Object name;

    public Object paragraphProps;

    public Shading() {
    }

    public Shading(Object a0, boolean a1) {
    }

    public Object spacingAfter;

    public Object spacingBefore;

    public int value;
}
