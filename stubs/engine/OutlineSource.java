// Stand-in for a missing part of the document engine: only what its callers use.
package engine;

public class OutlineSource {
    public java.util.ArrayList children;

    public OutlineFlag flag;

    public boolean open;
}
