// Stand-in for a missing part of the document engine: only what its callers use.
package globalization;

public class PrinterSettings {
    public Object buffer;

    public Object compression;

    public document.model.ParseContext context;

    public document.model.FontRef fontRef;

    public Object pageMode;

    public PrinterSettings(int a0, byte a1) {
    }

    public Object profile;

    public Object quality;

    public Object security;
}
