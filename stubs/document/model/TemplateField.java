// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class TemplateField {
    public static String getTemplate(Document a0, FieldArguments a1) {
        return null;
    }
}
