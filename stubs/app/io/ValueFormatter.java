// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class ValueFormatter {
    public String formatRaw(FieldValue a0) {
        return null;
    }

    public String formatValue(FieldValue a0) {
        return null;
    }

    public boolean isLogged() {
        return false;
    }

    public ParsedRecord readRecord(byte[] a0, ReadOptions a1) {
        return null;
    }

    public ValueFormatter(String a0, int a1, FormatOptions a2, boolean a3) {
    }
}
