// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ConditionNode extends StyleUtil {
    public Object argument;

    public app.io.LayoutRecord.Children children;

    public Object extensions;

    public Object function;

    public Object name;

    public Object operator;

    public Object value;
}
