// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class CurveG {
    public boolean chartObject;

    public boolean data;

    public boolean formatting;

    public boolean selection;

    public boolean userInterface;
}
