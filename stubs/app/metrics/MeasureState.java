// Stand-in for a missing part of the document engine: only what its callers use.
package app.metrics;

public class MeasureState {
    public boolean explicit;
}
