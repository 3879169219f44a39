// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class RunReaders {
    public static Node3 content;

    public static StyleOps properties;
}
