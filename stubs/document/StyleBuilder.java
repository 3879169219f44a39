// Stand-in for a missing part of the document engine: only what its callers use.
package document;

public class StyleBuilder {
    public StyleBuilder(Object a0) {
    }

    public String add(StyleDeclaration a0) {
        return null;
    }

    public <T> T build() {
        return null;
    }

    public String remove(String a0) {
        return null;
    }
}
