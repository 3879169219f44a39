// Stand-in for a missing part of the document engine: only what its callers use.
package Z;

public class cd {
    public he a;

    public Z.JB.B b;

    public PH c;

    public he d;
}
