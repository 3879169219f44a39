// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FormField extends TokenKind {
    public FormFieldData data;

    public document.model.FormField.FieldDataValue fieldData;

    public static class FieldDataValue {
        public static class DropDownItems {
            public java.util.ArrayList items;

            public void add(String a0) {
            }
        }

        public document.model.FormField.FieldDataValue.DropDownItems getDropDownItems() {
            return null;
        }

        public void setHelpText(Object a0) {
        }

        public void setProperty(int a0, int a1) {
        }
    }

    public FormField(app.io.Storage a0) {
        super(0);
    }

    public Object getFieldKind() {
        return null;
    }

    public int getType() {
        return 0;
    }

    public String markup;

    public void setResult(Object a0) {
    }

    public FormField(PdfDocument a0, FormFieldData a1, ChartProperties a2) {
        super(0);
    }
}
