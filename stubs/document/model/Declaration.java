// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class Declaration {
    public Object parent;

    public document.model.ColumnSource.Scope scope;

    public ValueList value;
}
