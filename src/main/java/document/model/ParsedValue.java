package document.model;

/**
 * A plain holder of parsed fields and flags with no behavior of its own.
 */
public final class ParsedValue
{
    public String name;
    public String stringValue;
    public boolean hasValue;
    public int index;
    public Object extra;
    public Object data;
    public boolean isEnabled;
    public String text;

    public ParsedValue()
    {
    }
}
