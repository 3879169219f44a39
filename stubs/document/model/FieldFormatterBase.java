// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class FieldFormatterBase {
    public boolean accepts(char a0, int a1) {
        return false;
    }

    public void appendTo(app.io.TableWidth a0, StringBuilder a1, char a2, int a3, FormatState a4, String a5, int a6) {
    }

    public FormatState createState() {
        return null;
    }

    public FieldFormatterBase(app.io.FormatLength a0) {
    }

    public String formatChar(app.io.TableWidth a0, char a1, int a2) {
        return null;
    }
}
