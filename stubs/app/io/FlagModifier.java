// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class FlagModifier {
    public void addCandidate(Candidate a0) {
    }

    public void addPoints(PointList a0) {
    }

    public Object closed;

    public FlagModifier copy() {
        return null;
    }

    public void apply(HslColor a0) {
    }

    public FlagModifier(int a0) {
    }

    public static FlagModifier ofBounds(Bounds2 a0) {
        return null;
    }
}
