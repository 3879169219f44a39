// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class AuthorField {
    public static String getAuthor(Document a0, FieldArguments a1) {
        return null;
    }
}
