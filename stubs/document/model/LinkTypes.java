// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class LinkTypes {
    public static class Names {
        public app.io.FontFace lookup(int a0, String a1) {
            return null;
        }
    }

    public static document.model.LinkTypes.Names names;
}
