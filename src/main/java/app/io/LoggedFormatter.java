/*
 * Formatter that passes the text of each read record and each formatted value to context.history
 * with the current session, then returns the result unchanged. context must be set before either
 * call, or a NullPointerException results.
 */
package app.io;

public final class LoggedFormatter extends ValueFormatter {

    public ZipPackageWriter unit;
    public FormatterContext context;
    public Kind store;

    public LoggedFormatter(String name, int index, FormatOptions options, boolean flag) {
        super(name, index, options, flag);
    }

    @Override
    public final ParsedRecord readRecord(byte[] data, ReadOptions readOptions) {
        // Parsing happens first, so a parse that throws logs nothing.
        ParsedRecord parsed = super.readRecord(data, readOptions);
        this.context.history.record(Session.current(), parsed.text, false);
        return parsed;
    }

    @Override
    public final String formatValue(FieldValue value) {
        String text = formatRaw(value);
        this.context.history.record(Session.current(), text, false);
        return text;
    }

    @Override
    public final boolean isLogged() {
        return true;
    }
}
