// Stand-in for a missing part of the document engine: only what its callers use.
package imagetasks;

public class SaveImgTask {
    public Object closeWithError(int a0) {
        return null;
    }
}
