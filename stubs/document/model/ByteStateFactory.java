// Stand-in for a missing part of the document engine: only what its callers use.
package document.model;

public class ByteStateFactory {
    public static app.io.ByteState fromHsl(double a0, double a1, double a2) {
        return null;
    }
}
