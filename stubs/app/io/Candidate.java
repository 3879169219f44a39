// Stand-in for a missing part of the document engine: only what its callers use.
package app.io;

public class Candidate {
    public Candidate(Bounds2 a0, float a1, float a2) {
    }
}
