// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class GeneratorInfo extends app.io.PostScriptWriter.GeneratorInfoValue {
    public Object[] name;
}
