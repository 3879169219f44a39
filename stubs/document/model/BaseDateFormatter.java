// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class BaseDateFormatter {
    public BaseDateFormatter(app.io.CalendarSystem a0) {
    }

    public String formatField(app.io.CalendarDate a0, char a1, int a2) {
        return null;
    }

    public app.io.LocaleInfo getLocale() {
        return null;
    }

    public boolean isSupportedField(char a0, int a1) {
        return false;
    }

    public document.model.BlockNode.Model model;
}
