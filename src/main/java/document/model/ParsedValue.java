/*
 * Mutable holder of public fields with no behavior of its own; every field keeps its Java default
 * until a caller sets it.
 */
package document.model;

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
    public Object box;
    public boolean bookmarkFlag;
    public boolean italicFlag;
    public Object lookup;
    public String rawEnd;
    public Object tabs;
    public String tabSwitch;

    public ParsedValue()
    {
    }
}
