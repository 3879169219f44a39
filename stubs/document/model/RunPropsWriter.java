// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunPropsWriter {
    public static RunPropsWriter instance;

    public RunPropsWriter(int a0) {
    }
}
